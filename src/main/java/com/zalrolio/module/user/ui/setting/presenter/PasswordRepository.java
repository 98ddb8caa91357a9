/*
 * Sends the two requests of the SMS password reset through HttpClient against the alt API base
 * URL. The first is a POST to sms/{phone}/vcodes asking for a reset-type code. The second is a PUT
 * to users/password carrying that code and the MD5 of the new password. Replies go to the caller's
 * JsonCallback.
 */
package com.zalrolio.module.user.ui.setting.presenter;

import app.net.HttpClient;
import app.net.ServerConfig;
import app.net.callback.JsonCallback;
import app.util.Md5Utils;
import com.alibaba.fastjson.JSONObject;
import com.zalrolio.module.user.ui.setting.contract.PasswordModel;

public class PasswordRepository implements PasswordModel {

    @Override
    public void sendSmsCode(String countryCode, String phone, final JsonCallback callback) {
        HttpClient client = HttpClient.getInstance();
        client.setBaseUrl(ServerConfig.getApiAltBaseUrl());
        JSONObject bodyParams = new JSONObject();
        bodyParams.put("country_code", countryCode);
        bodyParams.put("phone", phone);
        bodyParams.put("vcode_type", "reset");
        String body = bodyParams.toString();
        // Example: phone 5551234 gives sms/5551234/vcodes, so the phone is sent in both the path
        // and the body.
        String url = String.format("sms/%s/vcodes", phone);
        client.postJson(url, body, callback);
    }

    @Override
    public void resetPassword(String password, String vcode, String countryCode, String phone, JsonCallback callback) {
        HttpClient client = HttpClient.getInstance();
        client.setBaseUrl(ServerConfig.getApiAltBaseUrl());

        JSONObject bodyParams = new JSONObject();
        bodyParams.put("country_code", countryCode);
        bodyParams.put("phone", phone);
        bodyParams.put("vcode", vcode);
        // The password is sent as the output of Md5Utils.md5 rather than as typed.
        bodyParams.put("password", Md5Utils.md5(password));
        String body = bodyParams.toString();
        // Formatting with a constant yields the fixed path users/password.
        String url = String.format("users/%s", "password");
        client.putJson(url, body, callback);
    }

}
