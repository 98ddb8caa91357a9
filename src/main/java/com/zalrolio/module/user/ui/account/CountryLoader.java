/*
 * A Runnable that reads the "country" asset as JSON, parses it into the activity's countryList,
 * picks an area code from that list through the SIM lookup in PhoneUtils, and writes both a bare
 * and a plus-prefixed copy onto the activity. It then posts AreaCodeTextRunnable to the UI thread
 * so the label change happens there.
 */
package com.zalrolio.module.user.ui.account;

import com.alibaba.fastjson.JSON;
import com.zalrolio.module.user.phone.PhoneUtils;
import com.zalrolio.module.user.bean.CountryEntity;
import app.util.AppUtils;

class CountryLoader implements Runnable {
  final ThirdLoginBindActivity activity;

  CountryLoader(ThirdLoginBindActivity thirdLoginBindActivity) {
    activity = thirdLoginBindActivity;
  }
  @Override
  public void run() {
    String json = AppUtils.readAssetFile(activity.context, "country");
    activity.countryList = JSON.parseArray(json, CountryEntity.class);
    final String  areaCodeName = PhoneUtils.getCountryCodeBySim(activity.context,activity.countryList);
    activity.selectedAreaCode = areaCodeName;
    // areaCode is the display form with a leading plus, for example "86" becomes "+86", while
    // selectedAreaCode keeps the bare value.
    activity.areaCode= "+"+activity.selectedAreaCode;
    // View changes are made on the UI thread, so the label update is posted through runOnUiThread.
    activity.runOnUiThread(new AreaCodeTextRunnable(this,areaCodeName));
  }
}
