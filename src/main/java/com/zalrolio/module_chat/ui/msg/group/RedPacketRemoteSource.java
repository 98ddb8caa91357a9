/*
 * Sends the red packet requests: one POST that creates a packet and two GETs for wallet data and
 * for a single packet. Each method first points the client from HttpClient.getInstance() at the
 * API base URL, so it does not rely on a URL another source set earlier. Replies go straight to
 * the caller's callback.
 */
package com.zalrolio.module_chat.ui.msg.group;

import app.net.HttpClient;
import app.net.ServerConfig;
import app.net.callback.JsonCallback;
import app.util.UserSession;

import com.alibaba.fastjson.JSONObject;
import com.zalrolio.common.base.BaseApplication;
import com.zalrolio.module_chat.ui.msg.group.contract.RedPacketDataSource;

public class RedPacketRemoteSource implements RedPacketDataSource {
    @Override
    public void sendRedPacket(int rpType, long groupId, double amount, int size, String desc,
                              JsonCallback entityCallback) {
        HttpClient httpClient = HttpClient.getInstance();
        httpClient.setBaseUrl(ServerConfig.getApiBaseUrl());
        JSONObject param = new JSONObject();
        param.put("rp_type", rpType);
        param.put("group_id", groupId);
        // The sender id is not a parameter; it is read from the current user session at call time.
        param.put("im_id", UserSession.getImUserId(BaseApplication.getApplication()));
        param.put("amount", amount);
        param.put("size", size);
        param.put("desc", desc);
        String bodyJson = param.toString();
        httpClient.postJson("red_packets", bodyJson, entityCallback);
    }

    @Override
    public void queryWallet(long userId, long groupId, JsonCallback entityCallback) {
        HttpClient httpClient = HttpClient.getInstance();
        httpClient.setBaseUrl(ServerConfig.getApiBaseUrl());
        // %s prints the longs as plain decimals. For example, user 3 and group 15 give
        // users/3/groups/15/wallets.
        httpClient.get(String.format("users/%s/groups/%s/wallets", userId, groupId),
                entityCallback);
    }

    @Override
    public void queryRedPacket(long rpId, JsonCallback entityCallback) {
        HttpClient httpClient = HttpClient.getInstance();
        httpClient.setBaseUrl(ServerConfig.getApiBaseUrl());
        httpClient.get(String.format("red_packets/%s", rpId), entityCallback);
    }
}
