/*
 * Builds the REST calls for group management and sends them through the shared HttpClient,
 * returning each reply to the caller's callback. Group paths take the group id, and member paths
 * and the chat_settings path also take the current user's IM id from the session. Writes post
 * fastjson bodies, removals use deleteJson with an empty body, and file upload goes through an
 * RxStringCallback instead of a JsonCallback.
 */
package com.zalrolio.module_chat.ui.msg.group;

import app.net.HttpClient;
import app.net.callback.JsonCallback;
import app.util.UserSession;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalrolio.common.base.BaseApplication;
import com.zalrolio.common.bean.ReqUpdateGroup;
import com.zalrolio.module_chat.ui.msg.group.contract.GroupInfoDataSource;
import com.tamic.novate.callback.RxStringCallback;

import java.io.File;

public class GroupRepositoryImpl implements GroupInfoDataSource {

    @Override
    public void updateGroupInfo(ReqUpdateGroup req, String groupId, JsonCallback callback) {
        // groupId is a String here, so it is inserted into the path exactly as given.
        String requestUrl = String.format("groups/%s", groupId);
        // The whole request object is serialized with fastjson, so the body fields follow its
        // properties.
        HttpClient.getInstance().postJson(requestUrl, JSON.toJSON(req).toString(), callback);
    }

    /**
     * Posts the notice text to the notices endpoint. groupId fills the group segment of the path.
     */
    @Override
    public void setGroupNickName(long groupId, String notice, JsonCallback callback) {
        String requestUrl = String.format("groups/%s/notices", groupId);
        JSONObject body = new JSONObject();
        body.put("notice", notice);
        HttpClient.getInstance().postJson(requestUrl, body.toString(), callback);
    }

    @Override
    public void setGroupRedPackets(long groupId, String nickname, JsonCallback callback) {
        // The member segment is the signed-in user's IM id, so this sets the caller's own
        // group_nickname; e.g. group 5 and user 42 give groups/5/members/42.
        String requestUrl = String.format("groups/%s/members/%s", groupId, UserSession.getImUserId(BaseApplication.getApplication()));
        JSONObject body = new JSONObject();
        body.put("group_nickname", nickname);
        HttpClient.getInstance().postJson(requestUrl, body.toString(), callback);
    }



    @Override
    public void getGroupNotice(long groupId, JsonCallback callback) {
        HttpClient.getInstance().get(String.format("groups/%s/notices", groupId), callback);
    }

    @Override
    public void quitGroup(long groupId, JsonCallback callback) {
        String requestUrl = String.format("groups/%s/members/%s", groupId, UserSession.getImUserId(BaseApplication.getApplication()));
        // Removes the current user's membership. It uses the same path as the nickname update, but
        // with DELETE.
        HttpClient.getInstance().deleteJson(requestUrl, "", callback);
    }

    @Override
    public void dissolveGroup(long groupId, JsonCallback callback) {
        String requestUrl = String.format("groups/%s", groupId);
        // Deletes at the group path itself rather than a member path.
        HttpClient.getInstance().deleteJson(requestUrl, "", callback);
    }

    @Override
    public void getGroup(long groupId, JsonCallback callback) {
        String requestUrl = String.format("groups/%s/info", groupId);
        HttpClient.getInstance().get(requestUrl, callback);
    }

    @Override
    public void uploadGroupFile(File file, RxStringCallback callback) {
        HttpClient.getInstance().uploadFile(file, callback);
    }

    @Override
    public void setSessionSetting(long groupId, String key, long value, JsonCallback callback) {
        String requestUrl = String.format("users/%s/chat_settings", UserSession.getImUserId(BaseApplication.getApplication()));
        JSONObject body = new JSONObject();
        body.put("object_id", groupId);
        // chat_type is fixed at 2 for every setting sent here; key and value are passed through
        // unchanged.
        body.put("chat_type", 2);
        body.put("key", key);
        body.put("value", value);
        HttpClient.getInstance().postJson(requestUrl, body.toString(), callback);
    }

    @Override
    public void getGroupRoles(long groupId, JsonCallback callback) {
        // The role filter is fixed in the query string, so only the admin role is requested.
        String requestUrl = String.format("groups/%s/roles?role=admin", groupId);
        HttpClient.getInstance().get(requestUrl, callback);
    }
}
