/*
 * Reads and writes notification settings for the IM user held in the session. The two write paths
 * post key/value JSON to different endpoints, and the read does a GET on push_settings.
 * NotifySettingPresenterImpl supplies the callbacks.
 */
package com.zalrolio.module.user.ui.setting.presenter;

import app.net.HttpClient;
import app.net.callback.JsonCallback;
import app.util.UserSession;

import com.alibaba.fastjson.JSONObject;
import com.zalrolio.common.base.BaseApplication;
import com.zalrolio.module.user.ui.setting.contract.NotificationModel;

public class NotifySettingModelImpl implements NotificationModel {
    @Override
    public void setNotifyState(String key, int value, JsonCallback callback) {
        long id = UserSession.getImUserId(BaseApplication.getApplication());
        JSONObject json = new JSONObject();
        // Only this endpoint receives type 1. For example, key "sound" and value 0 with session id
        // 42 post type 1, key "sound" and value 0 to users/42/settings.
        json.put("type", 1);
        json.put("key", key);
        json.put("value", value);
        //直接改变变量的key值
        HttpClient.getInstance().postJson(String.format("users/%s/settings",id), json.toString(), callback);
    }

    @Override
    public void setNotifyStatus(String key, int value, JsonCallback callback) {
        long id = UserSession.getImUserId(BaseApplication.getApplication());
        JSONObject json = new JSONObject();
        // This body has no type field, just key and value, and it goes to push_settings instead of
        // settings.
        json.put("key", key);
        json.put("value", value);
        //直接改变变量的key值
        HttpClient.getInstance().postJson(String.format("users/%s/push_settings",id), json.toString(), callback);
    }

    @Override
    public void queryNotify(long id, JsonCallback callback) {
        // The session id picks the user; the id argument is not part of the path.
        long id1 = UserSession.getImUserId(BaseApplication.getApplication());
        HttpClient.getInstance().get(String.format("users/%s/push_settings", id1), callback);
    }
}
