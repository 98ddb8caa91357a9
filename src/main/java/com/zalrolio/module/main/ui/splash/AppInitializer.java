package com.zalrolio.module.main.ui.splash;

import app.net.HttpClient;
import app.net.ServerConfig;
import app.push.PushManager;
import app.social.MarketChannel;

import com.zalrolio.common.base.BaseApplication;
import com.zalrolio.common.net.networkmonitor.NetworkConnectPoster;
import com.zalrolio.common.net.networkmonitor.NetworkManager;

/**
 * 启动时的准备工作
 */
class AppInitializer {

    /**
     * Fetches the launch config, so the file-server address and the start image are stored
     * before any screen builds an image URL from them.
     */
    static void initConfig() {
        String channel = MarketChannel.getInstance().getChannel(BaseApplication.getApplication());
        HttpClient http = HttpClient.getInstance();
        http.setBaseUrl(ServerConfig.getApiAltBaseUrl());
        http.get("config/android?channel=" + channel, new ConfigCallback());
    }

    /**
     * Starts what the launch tasks do not keep running: the push receiver, which going to the
     * background takes away, and the network monitor's subscriber that tells the screens when the
     * connection comes back.
     */
    static void initServices() {
        PushManager.getInstance().init(BaseApplication.getApplication());
        NetworkManager.getInstance().register(NetworkConnectPoster.INSTANCE);
    }
}
