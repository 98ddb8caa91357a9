/*
 * Builds the three group-join HTTP calls behind GroupRequestPresenter. Each goes through the
 * HttpClient singleton, and the caller's callback receives the reply.
 */
package com.zalrolio.module_chat.ui.group.presenter;

import com.alibaba.fastjson.JSONObject;

import app.net.HttpClient;
import app.net.callback.JsonCallback;

import com.zalrolio.module_chat.ui.group.presenter.contract.GroupRequestApi;

public class GroupRequestModel implements GroupRequestApi {

    @Override
    public void joinGroup(long groupId, long inviteId, String joinWay, String message, JsonCallback callback) {
        HttpClient httpClient = HttpClient.getInstance();
        JSONObject jsonObject = new JSONObject();
        // invite_id, join_way and message form the JSON body, and the group id travels only in the
        // path. For example, groupId 7 posts to "groups/7/join_reqs".
        jsonObject.put("invite_id", inviteId);
        jsonObject.put("join_way", joinWay);
        jsonObject.put("message", message);
        httpClient.postJson(String.format("groups/%s/join_reqs", groupId), jsonObject.toString(), callback);
    }

    @Override
    public void getGroupInfo(long groupId, JsonCallback callback) {
        HttpClient httpClient = HttpClient.getInstance();
        httpClient.get(String.format("groups/%s/info", groupId), callback);
    }

    @Override
    public void getJoinRequest(long groupId, long inviteId, JsonCallback callback) {
        HttpClient httpClient = HttpClient.getInstance();
        // Same path as ApproveJoinModel's approval post, but sent as a GET to read the request
        // rather than decide it.
        httpClient.get(String.format("groups/%s/join_reqs/%s", groupId, inviteId), callback);
    }
}
