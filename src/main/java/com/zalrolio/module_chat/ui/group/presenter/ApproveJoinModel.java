/*
 * Posts one approval decision for a join request through the shared HttpClient. The JSON body
 * holds only the approve string.
 */
package com.zalrolio.module_chat.ui.group.presenter;

import com.alibaba.fastjson.JSONObject;

import app.net.HttpClient;
import app.net.callback.JsonCallback;

import com.zalrolio.module_chat.ui.group.presenter.contract.ApproveJoinApi;

public class ApproveJoinModel implements ApproveJoinApi {

    @Override
    public void approveJoinReq(long groupId, long inviteId, String approve, JsonCallback callback) {
        HttpClient httpClient = HttpClient.getInstance();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("approve", approve);
        // Both ids go only in the path. For example, groupId 7 and inviteId 42 give
        // "groups/7/join_reqs/42".
        httpClient.postJson(String.format("groups/%s/join_reqs/%s", groupId, inviteId), jsonObject.toString(), callback);
    }
}
