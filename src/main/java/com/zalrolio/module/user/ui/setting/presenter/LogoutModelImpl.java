/*
 * Logs out by sending a DELETE with an empty body to "auth" on the alternate API base.
 */
package com.zalrolio.module.user.ui.setting.presenter;

import app.net.HttpClient;
import app.net.ServerConfig;
import app.net.callback.JsonCallback;

import com.zalrolio.module.user.ui.setting.contract.LogoutModel;

public class LogoutModelImpl implements LogoutModel {
    @Override
    public void logout(JsonCallback callback) {
        HttpClient http = HttpClient.getInstance();
        // Set before the request so that "auth" resolves against the alternate base.
        http.setBaseUrl(ServerConfig.getApiAltBaseUrl());
        http.deleteJson("auth","",callback);
    }
}
