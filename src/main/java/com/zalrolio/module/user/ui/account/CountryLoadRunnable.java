/*
 * Reads the bundled "country" asset as a JSON array of countries, picks a dialing code from the
 * SIM via PhoneUtils, stores it on the login activity, and then posts the label update to the UI
 * thread.
 */
package com.zalrolio.module.user.ui.account;

import com.alibaba.fastjson.JSON;
import com.zalrolio.module.user.phone.PhoneUtils;
import com.zalrolio.module.user.bean.CountryEntity;

import app.util.AppUtils;

class CountryLoadRunnable implements Runnable {
    final LoginActivity activity;

    CountryLoadRunnable(LoginActivity loginactivity) {
        activity = loginactivity;
    }

    @Override
    public void run() {
        String s = AppUtils.readAssetFile(activity.mContext, "country");
        activity.countryList = JSON.parseArray(s, CountryEntity.class);
        String s1 = PhoneUtils.getCountryCodeBySim(activity.mContext, activity.countryList);
        activity.selectedAreaCode = s1;
        // areaCode gets a plus prefix while selectedAreaCode keeps the bare digits, so "86" is
        // stored as "86" and as "+86".
        activity.areaCode = (new StringBuilder()).append("+").append(activity.selectedAreaCode).toString();
        activity.runOnUiThread(new AreaCodeUpdateRunnable(this, s1));
    }
}
