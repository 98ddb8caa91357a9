/*
 * Sends chat-setting and contact requests for the signed-in IM user through the shared HttpClient.
 * Pin and mute both post to the user's chat_settings path with the same four-field JSON body and
 * differ only in the key string. The contact lookup is a GET. Every reply goes to the caller's
 * JsonCallback.
 */
package com.zalrolio.module_chat.ui.msg.group;

import app.net.HttpClient;
import app.net.callback.JsonCallback;
import app.util.UserSession;

import com.alibaba.fastjson.JSONObject;
import com.zalrolio.common.base.BaseApplication;
import com.zalrolio.module_chat.ui.msg.group.contract.DisturbDataSource;

public class ChatSettingRepositoryImpl implements DisturbDataSource {

    @Override
    public void setDisturb(int chatType, long otherId, int disturb, JsonCallback callback) {
        // The path uses the current user's IM id from the session, not the other party's id; e.g.
        // user 42 muting chat 7 posts to users/42/chat_settings with object_id 7.
        long userId = UserSession.getImUserId(BaseApplication.getApplication());
        String requestUrl = String.format("users/%s/chat_settings", userId);
        JSONObject body = new JSONObject();
        body.put("object_id", otherId);
        body.put("chat_type", chatType);
        body.put("key", "mute");
        body.put("value", disturb);
        HttpClient.getInstance().postJson(requestUrl, body.toString(), callback);
    }

    @Override
    public void setSessionTop(int chatType, long otherId, int top, JsonCallback callback) {
        long userId = UserSession.getImUserId(BaseApplication.getApplication());
        String requestUrl = String.format("users/%s/chat_settings", userId);
        JSONObject body = new JSONObject();
        body.put("object_id", otherId);
        body.put("chat_type", chatType);
        body.put("key", "top");
        body.put("value", top);
        HttpClient.getInstance().postJson(requestUrl, body.toString(), callback);
    }

    @Override
    public void getDisturb(long otherId, JsonCallback callback) {
        long userId = UserSession.getImUserId(BaseApplication.getApplication());
        String requestUrl = String.format("users/%s/contacts/%s", userId, otherId);
        HttpClient.getInstance().get(requestUrl, callback);
    }
}
