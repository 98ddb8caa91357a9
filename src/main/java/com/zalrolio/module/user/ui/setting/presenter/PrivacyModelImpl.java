/*
 * Reads and writes privacy settings for the IM user stored in the session. updatePushSettings
 * posts key and value JSON to users/<id>/privacy_settings, and fetchPushSettings does a GET on the
 * same path.
 */
package com.zalrolio.module.user.ui.setting.presenter;

import app.net.HttpClient;
import app.net.callback.JsonCallback;
import app.util.UserSession;

import com.alibaba.fastjson.JSONObject;
import com.zalrolio.common.base.BaseApplication;
import com.zalrolio.module.user.ui.setting.contract.UserSettingModel;

public class PrivacyModelImpl implements UserSettingModel {
    @Override
    public void updatePushSettings(String key, int value, JsonCallback callback) {
        // The user comes from the session; for example, id 42, key "k" and value 1 post
        // {"key":"k","value":1} to users/42/privacy_settings.
        long id = UserSession.getImUserId(BaseApplication.getApplication());
        JSONObject json = new JSONObject();
        json.put("key", key);
        json.put("value", value);
        HttpClient.getInstance().postJson(String.format("users/%s/privacy_settings",id), json.toString(), callback);
    }

    @Override
    public void fetchPushSettings(JsonCallback callback) {
        long id = UserSession.getImUserId(BaseApplication.getApplication());
        HttpClient.getInstance().get(String.format("users/%s/privacy_settings",id), callback);
    }
}
