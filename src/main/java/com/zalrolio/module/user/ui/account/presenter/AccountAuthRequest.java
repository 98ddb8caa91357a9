/*
 * Builds and sends the account requests that LoginPresenter drives: phone login by password or
 * code, third-party login, the third-party bind lookup, third-party registration, SMS code sending
 * and the last-device lookup. Each method takes the shared HttpClient singleton, serializes a
 * fastjson object or a formatted path, and hands the JsonCallback to the client, so results arrive
 * later through that callback. Every method except fetchLastDevices first points the singleton at
 * the alternate API host. Because that base URL is shared state, it persists for any later request
 * on the client.
 */
package com.zalrolio.module.user.ui.account.presenter;

import app.net.HttpClient;
import app.net.ServerConfig;
import app.net.callback.JsonCallback;
import app.util.DeviceInfo;
import app.util.Md5Utils;
import app.util.SharedPrefs;
import app.util.SysConfigStore;

import com.alibaba.fastjson.JSONObject;
import com.zalrolio.common.base.BaseApplication;
import com.zalrolio.module.user.ui.account.contract.AccountPresenter;

public class AccountAuthRequest implements AccountPresenter {

    @Override
    public void loginByPassword(String countryCode, String phone, String pwdOrVCode, String loginType, JsonCallback callback) {
        HttpClient httpClient = HttpClient.getInstance();
        httpClient.setBaseUrl(ServerConfig.getApiAltBaseUrl());
        JSONObject params = new JSONObject();
        JSONObject device = new JSONObject();
        device.put("name", DeviceInfo.getDeviceModel());
        device.put("model", DeviceInfo.getDeviceModel());
        device.put("mac", DeviceInfo.getMacAddress());
        // This version string joins the model, the word android and the OS version, while
        // bindThirdAccount and registerAccount send only the OS version.
        device.put("version", DeviceInfo.getDeviceModel()+" android "+DeviceInfo.getOsVersion());

        params.put("login_type",loginType);
        if("pwd".equals(loginType)){
            params.put("pwd", Md5Utils.md5(pwdOrVCode));
        }else {
            params.put("v_code", pwdOrVCode);
        }
        params.put("phone",phone);
        params.put("country_code",countryCode);
        params.put("platform","android");
        params.put("device",device);

        httpClient.postJson("auth",  params.toString(), callback);
    }

    @Override
    public void bindThirdAccount(String third, String openId, String accessToken, JsonCallback callback) {
        HttpClient httpClient = HttpClient.getInstance();
        httpClient.setBaseUrl(ServerConfig.getApiAltBaseUrl());
        JSONObject params = new JSONObject();
        params.put("name", DeviceInfo.getDeviceModel());
        params.put("model", DeviceInfo.getDeviceModel());
        params.put("mac", DeviceInfo.getMacAddress());
        params.put("version",DeviceInfo.getOsVersion());
        params.put("access_token",accessToken);
        params.put("openid",openId);
        params.put("third",third);
        params.put("platform","android");
        httpClient.postJson("auth/third",  params.toString(), callback);
    }

    @Override
    public void resetPassword(String third, String openId, String accessToken, JsonCallback callback) {
        HttpClient httpClient = HttpClient.getInstance();
        httpClient.setBaseUrl(ServerConfig.getApiAltBaseUrl());
        httpClient.get(String.format("auth/third_users?third=%s&openid=%s",third,openId),callback);
    }

    @Override
    public void fetchLastDevices(JsonCallback callback) {
        SharedPrefs sysPrefs = SysConfigStore.getSysPrefs(BaseApplication.getApplication());
        // The user id comes from stored system preferences rather than from a parameter. For
        // example, an im_id of 42 produces users/42/devices/last?endpoint=mobile.
        long imUserId = sysPrefs.getLong("im_id");
        // No setBaseUrl call is made here, so this GET goes to whichever base URL the singleton
        // held last.
        HttpClient.getInstance().get(String.format("users/%s/devices/last?endpoint=mobile",imUserId), callback);
    }

    @Override
    public void sendVerifyCode(String countryCode, String phone, JsonCallback callback) {
        HttpClient httpClient = HttpClient.getInstance();
        httpClient.setBaseUrl(ServerConfig.getApiAltBaseUrl());
        JSONObject params = new JSONObject();
        params.put("country_code",countryCode);
        params.put("phone",phone);
        params.put("vcode_type","login");
        // The phone number appears both in the path and in the body, and vcode_type is always
        // login.
        httpClient.postJson(String.format("sms/%s/vcodes",phone),  params.toString(), callback);
    }

    @Override
    public void registerAccount(String third, String openId, String accessToken, String countryCode, String phone, String vcode, JsonCallback callback) {
        HttpClient httpClient = HttpClient.getInstance();
        httpClient.setBaseUrl(ServerConfig.getApiAltBaseUrl());
        JSONObject params = new JSONObject();
        params.put("name", DeviceInfo.getDeviceModel());
        params.put("model", DeviceInfo.getDeviceModel());
        params.put("mac", DeviceInfo.getMacAddress());
        params.put("version",DeviceInfo.getOsVersion());
        params.put("access_token",accessToken);
        params.put("openid",openId);
        params.put("third",third);
        params.put("country_code",countryCode);
        params.put("phone",phone);
        params.put("vcode",vcode);
        params.put("platform","android");
        // Uses the same path and query as resetPassword, but as a POST whose body adds the phone,
        // the verification code and the device fields.
        httpClient.postJson(String.format("auth/third_users?third=%s&openid=%s",third,openId),  params.toString(), callback);
    }
}
