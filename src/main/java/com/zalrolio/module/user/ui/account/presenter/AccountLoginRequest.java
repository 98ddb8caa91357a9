/*
 * Builds the password login request for AccountLoginPresenter and posts it to auth on the
 * alternate API host, with device details nested under device.
 */
package com.zalrolio.module.user.ui.account.presenter;

import app.net.HttpClient;
import app.net.ServerConfig;
import app.net.callback.JsonCallback;
import app.util.DeviceInfo;
import app.util.Md5Utils;

import com.alibaba.fastjson.JSONObject;
import com.zalrolio.module.user.ui.account.contract.ThirdLoginPresenter;

public class AccountLoginRequest implements ThirdLoginPresenter {

    @Override
    public void loginWithThirdParty(String countryCode, String username, String pwd, String loginType, JsonCallback callback) {
        HttpClient httpClient = HttpClient.getInstance();
        httpClient.setBaseUrl(ServerConfig.getApiAltBaseUrl());
        JSONObject params = new JSONObject();
        JSONObject device = new JSONObject();
        device.put("name", DeviceInfo.getDeviceModel());
        device.put("model", DeviceInfo.getDeviceModel());
        device.put("mac", DeviceInfo.getMacAddress());
        // version joins the model, the word android and the OS version.
        device.put("version", DeviceInfo.getDeviceModel()+" android "+DeviceInfo.getOsVersion());

        params.put("login_type",loginType);
        // Only loginType "account" sends username under account. Any other value, such as "phone",
        // sends it under phone.
        if("account".equals(loginType)){
            params.put("account", username);
        }else {
            params.put("phone", username);
        }
        params.put("country_code",countryCode);
        // The password is always MD5-hashed here, whereas in AccountAuthRequest only loginType
        // "pwd" hashes it.
        params.put("pwd", Md5Utils.md5(pwd));
        params.put("platform","android");
        params.put("device",device);

        httpClient.postJson("auth",  params.toString(), callback);
    }
}
