/*
 * Handles the launch-config response by saving it to the config store only on success. Failures
 * and the finish signal do nothing.
 */
package com.zalrolio.module.main.ui.splash;

import app.net.callback.JsonCallback;
import app.util.SysConfigStore;

import com.zalrolio.common.base.BaseApplication;
import com.zalrolio.common.bean.SysConfig;

/**
 * Stores the launch config that AppInitializer fetched.
 */
class ConfigCallback extends JsonCallback<SysConfig> {

    @Override
    public void onResult(boolean success, int code, String msg, Object tag, SysConfig config) {
        // A 200 code with a null body, or any other code, saves nothing and leaves whatever the
        // store already holds.
        if (code == 200 && config != null) {
            SysConfigStore.saveServerConfig(BaseApplication.getApplication(), config);
        }
    }

    @Override
    public void onFailed(Object tag, Exception e) {
    }

    @Override
    public void onFinish() {
    }
}
