/*
 * Sends group settings requests through the shared HttpClient. Reading and writing share the
 * groups/{id}/settings path: a GET reads, and a JSON post of one key and value writes. The VIP
 * toggle posts an open flag to groups/{id}/vips.
 */
package com.zalrolio.module_chat.ui.msg.group;

import app.net.HttpClient;
import app.net.callback.JsonCallback;

import com.alibaba.fastjson.JSONObject;
import com.zalrolio.module_chat.ui.msg.group.contract.GroupRedPacketDataSource;

public class GroupSettingRepositoryImpl implements GroupRedPacketDataSource {

    @Override
    public void sendGroupRedPacket(long otherId, String key, long value, JsonCallback callback) {
        String requestUrl = String.format("groups/%s/settings", otherId);
        JSONObject body = new JSONObject();
        // Only one key/value pair is sent per call, so changing several settings takes several
        // requests.
        body.put("key", key);
        body.put("value", value);
        HttpClient.getInstance().postJson(requestUrl, body.toString(), callback);
    }

    @Override
    public void queryRedPacketPage(long otherId, int open, JsonCallback callback) {
        String requestUrl = String.format("groups/%s/vips", otherId);
        JSONObject body = new JSONObject();
        body.put("open", open);
        HttpClient.getInstance().postJson(requestUrl, body.toString(), callback);
    }

    @Override
    public void queryRedPacketDetail(long otherId, JsonCallback callback) {
        String requestUrl = String.format("groups/%s/settings", otherId);
        HttpClient.getInstance().get(requestUrl, callback);
    }
}
