/*
 * Builds request paths for user, group and privacy endpoints and sends them through the HttpClient
 * singleton. Each method only forms a URL, and in one case a JSON body, then hands the caller's
 * JsonCallback to the client, so results and errors reach that callback rather than a return
 * value. Two methods scope their path to the IM user id read from UserSession with the application
 * context.
 */
package com.zalrolio.module_contact.ui.contact.manage;

import app.net.HttpClient;
import app.net.callback.JsonCallback;
import app.util.UserSession;
import com.alibaba.fastjson.JSONObject;
import com.zalrolio.common.base.BaseApplication;
import com.zalrolio.module_contact.ui.contact.manage.contract.ContactApi;

public class ContactModel implements ContactApi {

    @Override
    public void deleteGroup(long userId, JsonCallback callback) {
        // The path is scoped to the signed-in IM user, so imUserId 7 and userId 42 give
        // "users/7/contacts/42", fetched by GET.
        long imUserId = UserSession.getImUserId(BaseApplication.getApplication());
        String url = String.format("users/%s/contacts/%s", imUserId, userId);
        HttpClient.getInstance().get(url, callback);
    }

    @Override
    public void addMember(long groupID, long content, JsonCallback callback) {
        // Both longs are formatted into the path with %s, so groupID 3 and content 9 give
        // "groups/3/members/9".
        String url = String.format("groups/%s/members/%s", groupID, content);
        HttpClient.getInstance().get(url, callback);
    }

    @Override
    public void quitGroup(long disturbID, JsonCallback callback) {
        String url = String.format("users/%s/privacy_settings", disturbID);
        HttpClient.getInstance().get(url, callback);
    }

    @Override
    public void updateGroupInfo(long contactId, long addFrom, String message, String addBy, JsonCallback callback) {
        long imUserId = UserSession.getImUserId(BaseApplication.getApplication());
        JSONObject paramJson = new JSONObject();
        paramJson.put("add_by", addBy);
        // add_from is sent as a string, so 5 becomes "5", while add_by and message are put as
        // given.
        paramJson.put("add_from", String.valueOf(addFrom));
        paramJson.put("message", message);
        HttpClient httpClient = HttpClient.getInstance();
        // This is the same path that deleteGroup fetches by GET, here POSTed with the JSON body.
        String url = String.format("users/%s/contacts/%s", imUserId, contactId);
        httpClient.postJson(url, paramJson.toString(), callback);
    }
}
