/*
 * Reads the country asset, parses it as a JSON array of CountryEntity on whatever thread runs this
 * task, then posts the list to the UI thread.
 */
package com.zalrolio.module.user.ui.account;

import com.alibaba.fastjson.JSON;
import com.zalrolio.module.user.bean.CountryEntity;

import app.util.AppUtils;

import java.util.List;

class AreaCodeLoadRunnable implements Runnable {
  final AreaCodeActivity activity;

  AreaCodeLoadRunnable(AreaCodeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    List list = JSON.parseArray(
        AppUtils.readAssetFile(activity, "country"), CountryEntity.class);
    // The list is handed to AreaCodeLoadedRunnable so that only the UI thread touches allCountries
    // and the adapter.
    activity.runOnUiThread(
        new AreaCodeLoadedRunnable(this, list));
  }
}
