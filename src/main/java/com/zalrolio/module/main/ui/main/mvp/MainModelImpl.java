/*
 * Sends the main screen's three GET requests through the HttpClient singleton, handing each
 * response to the caller's callback instead of returning it.
 */
package com.zalrolio.module.main.ui.main.mvp;

import app.net.HttpClient;
import app.net.ServerConfig;
import app.net.callback.JsonCallback;
import app.social.MarketChannel;
import app.util.UserSession;

import com.zalrolio.common.base.BaseApplication;
import com.zalrolio.module.main.ui.main.mvp.contract.MainModel;

public class MainModelImpl implements MainModel{

    @Override
    public void loadConfig(JsonCallback callback) {
        String channelId = MarketChannel.getInstance().getChannel(BaseApplication.getApplication());
        HttpClient client = HttpClient.getInstance();
        // The config and token requests point the shared client at the alternate API base first.
        // loadUserInfo sets no base URL, so it uses whatever the client currently holds.
        client.setBaseUrl(ServerConfig.getApiAltBaseUrl());
        client.get("config/android" + "?channel=" + channelId, callback);
    }

    @Override
    public void loadUserInfo(JsonCallback callback) {
        long userId = UserSession.getImUserId(BaseApplication.getApplication());
        // A user id of 42 gives the path users/42.
        HttpClient.getInstance().get(String.format("users/%s", userId), callback);
    }

    @Override
    public void loadToken(JsonCallback callback) {
        HttpClient client = HttpClient.getInstance();
        client.setBaseUrl(ServerConfig.getApiAltBaseUrl());
        client.get(String.format("auth?server=%s", "warm"), callback);
    }
}
