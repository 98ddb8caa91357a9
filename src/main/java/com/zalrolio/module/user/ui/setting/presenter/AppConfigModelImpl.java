/*
 * Requests the Android configuration for the app's market channel from the alternate API base.
 * LaunchPresenterImpl uses this class as its model, and LaunchCallback receives the SysConfig
 * result.
 */
package com.zalrolio.module.user.ui.setting.presenter;

import app.net.HttpClient;
import app.net.ServerConfig;
import app.net.callback.JsonCallback;
import app.social.MarketChannel;

import com.zalrolio.common.base.BaseApplication;
import com.zalrolio.module.user.ui.setting.contract.PushSettingsModel;

public class AppConfigModelImpl implements PushSettingsModel {
    @Override
    public void loadSettings(JsonCallback callback) {
        // The channel is read for the application context and appended to the query string as it
        // is.
        String channel = MarketChannel.getInstance().getChannel(BaseApplication.getApplication());
        HttpClient http = HttpClient.getInstance();
        // The base URL is set on the client instance before the request, so the relative path
        // "config/android" resolves against the alternate API base.
        http.setBaseUrl(ServerConfig.getApiAltBaseUrl());
        http.get("config/android?channel=" + channel, callback);
    }
}
