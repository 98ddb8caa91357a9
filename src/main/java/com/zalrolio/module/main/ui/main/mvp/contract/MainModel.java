/*
 * Declares three loads that return nothing; each result arrives only through the JsonCallback
 * passed in.
 */
package com.zalrolio.module.main.ui.main.mvp.contract;

import app.net.callback.JsonCallback;

import com.zalrolio.common.base.mvp.BaseModel;

public interface MainModel extends BaseModel {
    void loadConfig(JsonCallback callback);

    void loadUserInfo(JsonCallback callback);

    void loadToken(JsonCallback callback);
}
