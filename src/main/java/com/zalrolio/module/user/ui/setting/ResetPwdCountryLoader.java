/*
 * Resolves the SIM's country code from the parsed "country" asset. It stores the code and its "+"
 * prefix on the reset-password activity, then posts the area-code view update to the UI thread.
 */
package com.zalrolio.module.user.ui.setting;

import com.alibaba.fastjson.JSON;
import app.util.AppUtils;
import com.zalrolio.module.user.bean.CountryEntity;
import com.zalrolio.module.user.phone.PhoneUtils;

import java.util.List;

/**
 * 获取国家码
 */
class ResetPwdCountryLoader implements Runnable {

    final ResetPwdActivity activity;

    ResetPwdCountryLoader(ResetPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        String json = AppUtils.readAssetFile(activity.context, "country");
        List<CountryEntity> countries = JSON.parseArray(json, CountryEntity.class);
        final String countryCode = PhoneUtils.getCountryCodeBySim(activity.context, countries);
        activity.areaCode = countryCode;
        // A resolved code of 44 becomes the prefix "+44", which is kept beside the bare code.
        activity.areaCodePrefix = "+" + activity.areaCode;

        // Both fields are set before this post, so the UI runnable and later submits read the new
        // values.
        activity.runOnUiThread(new ResetPwdAreaCodeRunnable(this, countryCode));
    }

}
