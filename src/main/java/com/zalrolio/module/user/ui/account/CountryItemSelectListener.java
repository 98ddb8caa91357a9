/*
 * Handles a tap on a country row by reading that row's country from the adapter's data and
 * returning its code to the caller under the key "areaCode" with result code 1001. It then closes
 * the screen.
 */
package com.zalrolio.module.user.ui.account;

import android.os.Bundle;
import android.view.View;

import com.zalrolio.common.widget.adapter.CommonViewHolder;
import com.zalrolio.module.user.bean.CountryEntity;

class CountryItemSelectListener implements CommonViewHolder.OnItemClickListener {
    final CountrySearchAdapter adapter;
    final CommonViewHolder holder;

    CountryItemSelectListener(CountrySearchAdapter countrysearchadapter, CommonViewHolder commonviewholder) {
        adapter = countrysearchadapter;
        holder = commonviewholder;
    }

    @Override
    public void onItemClick(View view) {
        // The position is read when the tap happens rather than when the row was bound, so the
        // current entry is used even after the list has changed.
        CountryEntity countryentity = (CountryEntity) adapter.getData().get(holder.getAdapterPosition());
        Bundle bundle = new Bundle();
        bundle.putString("areaCode", countryentity.getCode());
        adapter.activity.setResult(1001, adapter.activity.getIntent().putExtras(bundle));
        adapter.activity.finish();
    }
}
