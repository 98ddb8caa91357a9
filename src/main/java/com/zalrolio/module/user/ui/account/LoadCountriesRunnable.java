package com.zalrolio.module.user.ui.account;

import com.alibaba.fastjson.JSON;
import com.zalrolio.module.user.bean.CountryEntity;

import app.util.AppUtils;

class LoadCountriesRunnable implements Runnable {
  final SearchCountryActivity activity;

  LoadCountriesRunnable(SearchCountryActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    // Reads the "country" asset as JSON and parses it into a list of CountryEntity.
    String json = AppUtils.readAssetFile(activity,"country");
    // The activity's list reference is replaced in a single assignment.
    activity.countries = JSON.parseArray(json, CountryEntity.class);
    // runOnUiThread makes the dismissal run on the main thread, whichever thread run is on.
    activity.runOnUiThread(new DismissLoadingRunnable(this));
  }
}
