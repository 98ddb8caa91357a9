package com.zalrolio.module.main.ui.splash;

import app.net.HttpClient;
import app.net.ServerConfig;
import app.social.MarketChannel;

import com.zalrolio.common.base.BaseApplication;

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
}
