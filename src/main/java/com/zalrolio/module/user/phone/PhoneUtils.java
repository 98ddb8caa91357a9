/*
 * Phone helpers for the user module: one picks a calling code from a country list by matching the
 * SIM's country, the other checks a number with libphonenumber. Neither keeps any state.
 */
package com.zalrolio.module.user.phone;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.zalrolio.module.user.bean.CountryEntity;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber;

import java.util.List;

public class PhoneUtils {

    /**
     * 通过SIM卡状态返回国家区号
     */
    public static String getCountryCodeBySim(Context context,List<CountryEntity> countryList) {
        TelephonyManager mTelephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // The SIM's ISO country code is upper-cased so it can match the locale values in the list.
        String CountryID= mTelephonyManager.getSimCountryIso().toUpperCase();
        Log.d("testdl","CountryID--->>>"+CountryID);

        for (int i = 0; i < countryList.size(); i++) {
            // The list is scanned in order and the first entry whose locale equals the trimmed ISO
            // code wins.
            if(CountryID.trim().equals(countryList.get(i).getLocale())){
                return countryList.get(i).getCode();
            }
        }
        // When no entry matches, the fixed value "86" is returned.
        return "86";
    }

    /**
     * 验证手机号码合法性
     */
    public static boolean isPhoneNumberValid(String phoneNumber, String locale){
        Log.e("testdl", "isPhoneNumberValid------------phoneNumber:" + phoneNumber + "/countryCode:" + locale);
        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
        try {
            // locale is the default region used when the number has no leading plus and country
            // code; a number that cannot be parsed throws NumberParseException.
            PhoneNumber phone = phoneUtil.parse(phoneNumber, locale);
            return phoneUtil.isValidNumber(phone);
        } catch (NumberParseException e) {
            Log.e("testdl", "手机号格式错误");
        }
        // Reached only after a parse failure, so unparsable input gives false rather than an
        // exception.
        return false;
    }
}
