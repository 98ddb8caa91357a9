package com.zalrolio.module.user.ui.account;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.alibaba.fastjson.JSON;
import com.zalrolio.module.user.bean.CountryEntity;
import com.zalrolio.module.user.phone.PhoneUtils;

import app.util.AppUtils;
import app.util.StringUtils;
import app.util.SysConfigStore;

class Util {
    /**
     * True when a SIM is in and its country's code differs from the stored account's country
     * code; with no SIM nothing is known to have changed.
     */
    static boolean isSimChanged(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm == null || StringUtils.isEmpty(tm.getSimCountryIso())) {
            return false;
        }
        String simCode = PhoneUtils.getCountryCodeBySim(context,
                JSON.parseArray(AppUtils.readAssetFile(context, "country"), CountryEntity.class));
        String stored = SysConfigStore.getSysPrefs(context).getString("country_code", "");
        return !simCode.equals(stored.replace("+", "").trim());
    }
}
