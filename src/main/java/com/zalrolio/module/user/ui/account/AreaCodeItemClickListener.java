/*
 * Handles a tap on a country row by returning that row's code to the caller and closing the
 * area-code screen.
 */
package com.zalrolio.module.user.ui.account;

import android.os.Bundle;
import android.view.View;

import com.zalrolio.module.user.bean.CountryEntity;

import me.yokeyword.indexablerv.IndexableAdapter;

class AreaCodeItemClickListener implements IndexableAdapter.OnItemContentClickListener<CountryEntity> {
  final AreaCodeActivity activity;

  AreaCodeItemClickListener(AreaCodeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(View view, int index, int position, CountryEntity entity) {
    Bundle bundle = new Bundle();
    bundle.putString("areaCode", entity.getCode());
    // The code goes into the activity's own intent under the key areaCode, with result code 1001,
    // so the caller reads it in its result callback.
    activity.setResult(1001, activity.getIntent().putExtras(bundle));
    activity.finish();
  }
}
