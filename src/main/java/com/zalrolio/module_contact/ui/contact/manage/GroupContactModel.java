/*
 * Sends group join-request calls through the HttpClient singleton: a GET for one join request, a
 * GET for a fixed public-group listing, and a JSON POST to a group's join_reqs path.
 */
package com.zalrolio.module_contact.ui.contact.manage;

import app.net.HttpClient;
import app.net.callback.JsonCallback;
import com.alibaba.fastjson.JSONObject;
import com.zalrolio.module_contact.ui.contact.manage.contract.GroupContactApi;

public class GroupContactModel implements GroupContactApi {

    @Override
    public void addBlackList(long dataReqId, long dataResId, JsonCallback callback) {
        // Both ids go into the path, so 12 and 34 give "groups/12/join_reqs/34".
        String url = String.format("groups/%s/join_reqs/%s", dataReqId, dataResId);
        HttpClient.getInstance().get(url, callback);
    }

    @Override
    public void getPhoneContacts(JsonCallback callback) {
        // The limit of 20 is fixed in the query, so callers cannot page or ask for more.
        HttpClient.getInstance().get("discover/public_groups?limit=20", callback);
    }

    @Override
    public void setDisturb(long dataReqId, long dataResId, String dataType, JsonCallback callback) {
        HttpClient httpClient = HttpClient.getInstance();
        JSONObject paramJson = new JSONObject();
        paramJson.put("invite_id", dataResId);
        // join_way is always the constant "hotGroups"; the caller's dataType is sent as message
        // and dataResId as invite_id.
        paramJson.put("join_way", "hotGroups");
        paramJson.put("message", dataType);
        String url = String.format("groups/%s/join_reqs", dataReqId);
        httpClient.postJson(url, paramJson.toString(), callback);
    }

}
