/*
 * Builds JSON bodies for the user password endpoint and posts them through HttpClient, leaving the
 * reply to the caller's JsonCallback. Both methods target users/{userId}/password on the alt API
 * base URL, and changePassword adds old_password to the body that setNewPassword sends.
 */
package com.zalrolio.module.user.ui.setting.presenter;

import app.net.HttpClient;
import app.net.ServerConfig;
import app.net.callback.JsonCallback;
import com.alibaba.fastjson.JSONObject;
import com.zalrolio.module.user.ui.setting.contract.PasswordChangeModel;

public class PasswordChangeRepository implements PasswordChangeModel {

    @Override
    public void setNewPassword(long userId, String password, JsonCallback callback) {
        HttpClient client = HttpClient.getInstance();
        // The base URL is set on the client before each post so that the relative path below
        // resolves against the alt API base.
        client.setBaseUrl(ServerConfig.getApiAltBaseUrl());
        JSONObject bodyParams = new JSONObject();
        bodyParams.put("new_password", password);
        // repeat_password carries the same string, so the caller supplies the password only once.
        bodyParams.put("repeat_password", password);
        String body = bodyParams.toString();
        // Example: userId 42 gives users/42/password.
        String url = String.format("users/%s/password", Long.valueOf(userId));
        client.postJson(url, body, callback);
    }

    @Override
    public void changePassword(long userId, String oldPassword, String newPassword, JsonCallback callback) {
        HttpClient client = HttpClient.getInstance();
        client.setBaseUrl(ServerConfig.getApiAltBaseUrl());
        JSONObject bodyParams = new JSONObject();
        bodyParams.put("old_password", oldPassword);
        bodyParams.put("new_password", newPassword);
        bodyParams.put("repeat_password", newPassword);
        String body = bodyParams.toString();
        String url = String.format("users/%s/password", Long.valueOf(userId));
        client.postJson(url, body, callback);
    }

}
