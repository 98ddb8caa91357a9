/*
 * Builds each offline-sync request on the shared HttpClient singleton. The JsonCallback methods
 * issue GETs against paths built with String.format, several of which read the IM user id from
 * UserSession. The AckCallback methods set the client's base URL to the IM server and POST a JSON
 * body whose "seq" is the client's mode. Results go only to the callback passed in; nothing is
 * returned or stored.
 */
package com.zalrolio.common.service.offline;

import app.net.HttpClient;
import app.net.ServerConfig;
import app.net.callback.AckCallback;
import app.net.callback.JsonCallback;
import app.ui.constant.UiConstants;
import app.util.DeviceInfo;
import app.util.UserSession;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalrolio.common.base.BaseApplication;
import com.zalrolio.common.bean.NotifyReqTag;
import com.zalrolio.common.service.offline.api.OfflineApi;
import com.tamic.novate.callback.ResponseCallback;

/**
 * 统一封装消息、群组与联系人相关的网络请求。
 */
public class RemoteApiImpl implements OfflineApi {

    /**
     * The "limit" sent by loadAllSessionsWindow; the window requests by group or user send
     * defaultLimit instead.
     */
    private final int sessionLimit = 100;

    /**
     * The fixed page size for loadGroupWindow and loadMessageWindow; callers cannot change it,
     * unlike the methods that take a limit argument.
     */
    private final int defaultLimit = 30;

    @Override
    public void loadContacts(JsonCallback callback) {
        // With DEBUG_ENABLED, syncGet2 takes the callback as is. Otherwise it is cast to
        // ResponseCallback, so in that mode the callback must also implement that type or the cast
        // throws ClassCastException.
        if (UiConstants.DEBUG_ENABLED) {
            HttpClient.getInstance().syncGet2("groups", callback);
        } else {
            HttpClient.getInstance().asyncGet2("groups", (ResponseCallback) callback);
        }
    }

    @Override
    public void loadAllMessages(JsonCallback callback) {
        // The id is formatted with %s, so an id of 42 gives "users/42/contacts".
        long imId = UserSession.getImUserId(BaseApplication.getApplication());
        if (UiConstants.DEBUG_ENABLED) {
            HttpClient.getInstance().syncGet2(String.format("users/%s/contacts", imId), callback);
        } else {
            HttpClient.getInstance().asyncGet2(String.format("users/%s/contacts", imId), (ResponseCallback) callback);
        }
    }

    @Override
    public void loadAllSessionsPaged(JsonCallback callback) {
        long imId = UserSession.getImUserId(BaseApplication.getApplication());
        // Always asynchronous, whatever DEBUG_ENABLED is.
        HttpClient.getInstance().asyncGet2(String.format("users/%s/res", imId), (ResponseCallback) callback);
    }

    @Override
    public void loadSessionAfter(long imId, long groupId, JsonCallback callback) {
        // The groupId argument fills the after parameter: imId 7 and groupId 9 give
        // "users/7/chat_settings?after=9".
        HttpClient.getInstance().asyncGet2(String.format("users/%s/chat_settings?after=%s", imId, groupId), (ResponseCallback) callback);
    }

    @Override
    public void loadSessionFirst(long groupId, JsonCallback callback) {
        // Requests group info by id, for example "groups/5/info".
        HttpClient.getInstance().asyncGet2(String.format("groups/%s/info", groupId), (ResponseCallback) callback);
    }

    @Override
    public void loadGroupMembers(long groupId, JsonCallback callback) {
        HttpClient.getInstance().asyncGet2(String.format("groups/%s/members", groupId), (ResponseCallback) callback);
    }

    @Override
    public void loadFirstPage(long imId, JsonCallback callback) {
        // The imId argument is placed in the group position of the path, with the role fixed to
        // admin.
        HttpClient.getInstance().asyncGet2(String.format("groups/%s/roles?role=admin", imId), (ResponseCallback) callback);
    }

    @Override
    public void loadSessionBefore(long after, long groupId, JsonCallback callback) {
        // The first argument is placed last: loadSessionBefore(3, 8, cb) requests
        // "groups/8/members/3".
        HttpClient.getInstance().asyncGet2(String.format("groups/%s/members/%s", groupId, after), (ResponseCallback) callback);
    }

    @Override
    public void loadRangeAfter(long after, long groupId, JsonCallback callback) {
        // Uses the same argument order as loadSessionBefore, with /settings appended: (3, 8) gives
        // "groups/8/members/3/settings".
        HttpClient.getInstance().asyncGet2(String.format("groups/%s/members/%s/settings", groupId, after), (ResponseCallback) callback);
    }

    @Override
    public void loadRangeBefore(long groupId, long messageGroupId, JsonCallback callback) {
        // Here the order is kept: (8, 12) gives "groups/8/join_reqs/12".
        HttpClient.getInstance().asyncGet2(String.format("groups/%s/join_reqs/%s", groupId, messageGroupId), (ResponseCallback) callback);
    }

    @Override
    public void loadLatestMessage(long groupId, JsonCallback callback) {
        long imId = UserSession.getImUserId(BaseApplication.getApplication());
        // Reads the current IM user id itself, and passes groupId as the after value.
        HttpClient.getInstance().asyncGet2(String.format("users/%s/settings?after=%s", imId, groupId), (ResponseCallback) callback);
    }

    @Override
    public void loadSessionMembers(long groupId, JsonCallback callback) {
        HttpClient.getInstance().asyncGet2(String.format("groups/%s/settings", groupId), (ResponseCallback) callback);
    }

    @Override
    public void loadAllSessionsWindow(AckCallback callback) {
        HttpClient client = HttpClient.getInstance();
        // Each ack POST sets the base URL on the shared client itself, because the GET methods
        // above never set it.
        client.setBaseUrl(ServerConfig.getImBaseUrl());
        JSONObject body = new JSONObject();
        // "seq" is read from the client's mode field at call time, not generated here.
        body.put("seq", client.mode);
        // The device's MAC address is sent as device_id.
        body.put("device_id", DeviceInfo.getMacAddress());
        body.put("limit", sessionLimit);
        client.asyncPostJson("user/getSessionLatMsg", body.toString(), callback);
    }

    @Override
    public void loadSingleChat(long noticeId, int latest, AckCallback callback) {
        HttpClient client = HttpClient.getInstance();
        client.setBaseUrl(ServerConfig.getImBaseUrl());
        JSONObject body = new JSONObject();
        body.put("seq", client.mode);
        body.put("msg_id", noticeId);
        // The latest argument is sent as the limit.
        body.put("limit", latest);
        client.asyncPostJson("user/getMsg", body.toString(), callback);
    }

    @Override
    public void loadSingleHistoryPage(long messageGroupId, int mode, AckCallback callback) {
        HttpClient client = HttpClient.getInstance();
        client.setBaseUrl(ServerConfig.getImBaseUrl());
        JSONObject body = new JSONObject();
        body.put("seq", client.mode);
        // messageGroupId is sent as notice_id and mode as limit. Unlike loadSingleUnread, this
        // body also carries device_id and is posted to groups/getOfflineNotice.
        body.put("notice_id", messageGroupId);
        body.put("limit", mode);
        body.put("device_id", DeviceInfo.getMacAddress());
        client.asyncPostJson("groups/getOfflineNotice", body.toString(), callback);
    }

    @Override
    public void loadSingleUnread(long noticeId, int mode, AckCallback callback) {
        HttpClient client = HttpClient.getInstance();
        client.setBaseUrl(ServerConfig.getImBaseUrl());
        JSONObject body = new JSONObject();
        body.put("seq", client.mode);
        body.put("notice_id", noticeId);
        // The mode argument becomes the limit, and no device_id is added to this body.
        body.put("limit", mode);
        client.asyncPostJson("user/getNotice", body.toString(), callback);
    }

    @Override
    public void loadGroupWindow(long groupId, long startId, long endId, AckCallback callback) {
        HttpClient client = HttpClient.getInstance();
        client.setBaseUrl(ServerConfig.getImBaseUrl());
        JSONObject body = new JSONObject();
        body.put("seq", client.mode);
        body.put("device_id", DeviceInfo.getMacAddress());
        body.put("limit", defaultLimit);
        body.put("group_id", groupId);
        // Both message-id bounds are sent as given, and this code does not check their order.
        body.put("start_msg_id", startId);
        body.put("end_msg_id", endId);
        client.asyncPostJson("groups/getGroupMsgByGroupID", body.toString(), callback);
    }

    @Override
    public void loadGroupChat(long groupId, int mode, AckCallback callback) {
        HttpClient client = HttpClient.getInstance();
        client.setBaseUrl(ServerConfig.getImBaseUrl());
        JSONObject body = new JSONObject();
        body.put("seq", client.mode);
        // groupId is sent under msg_id, not group_id, and mode is sent as limit.
        body.put("msg_id", groupId);
        body.put("limit", mode);
        body.put("device_id", DeviceInfo.getMacAddress());
        client.asyncPostJson("groups/getGroupMsgOffline", body.toString(), callback);
    }

    @Override
    public void loadMessageWindow(long userId, long startId, long endId, AckCallback callback) {
        HttpClient client = HttpClient.getInstance();
        client.setBaseUrl(ServerConfig.getImBaseUrl());
        JSONObject body = new JSONObject();
        body.put("seq", client.mode);
        body.put("device_id", DeviceInfo.getMacAddress());
        body.put("limit", defaultLimit);
        // Builds the same body as loadGroupWindow, with im_id in place of group_id, and posts it
        // to user/getMsgByImID.
        body.put("im_id", userId);
        body.put("start_msg_id", startId);
        body.put("end_msg_id", endId);
        client.asyncPostJson("user/getMsgByImID", body.toString(), callback);
    }

    @Override
    public void searchMessages(long groupId, String pin, JsonCallback callback) {
        // fastjson serializes the group id and pin into a NotifyReqTag body. getWithTag receives
        // that body along with a path that also contains the group id.
        String body = JSON.toJSONString(new NotifyReqTag(groupId, pin));
        long imId = UserSession.getImUserId(BaseApplication.getApplication());
        HttpClient.getInstance().getWithTag(String.format("users/%s/contacts/%s", imId, groupId), body, callback);
    }
}
