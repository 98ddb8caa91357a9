/*
 * Sends the two requests behind a phone number change on the alternate API base. The first asks
 * for a verification code to the new number; the second submits that code with the new number to
 * the user's phones endpoint.
 */
package com.zalrolio.module.user.ui.setting.presenter;

import app.net.HttpClient;
import app.net.ServerConfig;
import app.net.callback.JsonCallback;
import app.util.UserSession;

import com.alibaba.fastjson.JSONObject;
import com.zalrolio.common.base.BaseApplication;
import com.zalrolio.module.user.ui.setting.contract.SmsModel;

public class PhoneModelImpl implements SmsModel {


    @Override
    public void sendSmsCode(String newCountryCode, String newPhone, JsonCallback callback) {
        HttpClient http = HttpClient.getInstance();
        http.setBaseUrl(ServerConfig.getApiAltBaseUrl());
        JSONObject json = new JSONObject();
        json.put("country_code",newCountryCode);
        json.put("phone",newPhone);
        // Marks the code as one for modifying the number; the phone appears both in the path and
        // in the body.
        json.put("vcode_type","modify");
        http.postJson(String.format("sms/%s/vcodes",newPhone),json.toString(),callback);
    }

    @Override
    public void resetPassword(String newCountryCode, String newPhone, String vcode,JsonCallback callback) {
        HttpClient http = HttpClient.getInstance();
        http.setBaseUrl(ServerConfig.getApiAltBaseUrl());
        // A boxed Long that prints as its number through %s; for example, 42 gives
        // users/42/phones.
        Long id = UserSession.getImUserId(BaseApplication.getApplication());
        JSONObject json = new JSONObject();
        // The body sends the code with the new country code and phone under the keys vcode, new_cn
        // and new_phone.
        json.put("vcode",vcode);
        json.put("new_cn",newCountryCode);
        json.put("new_phone",newPhone);
        http.postJson(String.format("users/%s/phones",id),json.toString(),callback);
    }
}
