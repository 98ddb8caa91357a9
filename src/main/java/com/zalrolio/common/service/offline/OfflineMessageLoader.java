/*
 * Routes each offline load or search request to a RemoteApiImpl, which is created in the
 * constructor and held in the api field. Each request sends its own callback object, and that
 * object gets this loader plus any context the call needs, such as the more flag, an id or a
 * timestamp. The OfflineDataCallback given at construction is kept in a package-visible field
 * beside api. The loader holds no other state, so its methods can be called in any order.
 */
package com.zalrolio.common.service.offline;

import app.util.FileLogger;
import app.util.TimeUtils;

import com.zalrolio.common.service.offline.api.OfflineApi;
import com.zalrolio.common.service.offline.api.OfflineDataCallback;
import com.zalrolio.common.service.offline.api.OfflineLoadListener;

public class OfflineMessageLoader implements OfflineLoadListener {
    OfflineDataCallback callback;
    OfflineApi api;
    /**
     * Used as the count argument only when more is true; a false more sends 1 instead, so single,
     * history, unread and group loads fetch either 100 items or 1.
     */
    private final int pageSize = 100;

    public OfflineMessageLoader(OfflineDataCallback callback) {
        // The remote implementation is fixed here, so a different OfflineApi cannot be passed in.
        api = new RemoteApiImpl();
        this.callback = callback;
    }

    public void searchMessages(long userId, String keywords) {
        api.searchMessages(userId, keywords, new UserDetailCallback(this));
    }

    public void loadSingleMessages(long friendImId, boolean more) {
        // The log entry is tagged "offlineMsg" and stamped with the current day only, so entries
        // on the same day share one prefix.
        FileLogger.logInfo("offlineMsg", TimeUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd")+"---load single " + friendImId);
        api.loadSingleChat(friendImId, more ? pageSize : 1, new GroupMsgListCallback(this, more));
    }

    public void loadSingleHistory(long friendImId, boolean more) {
        api.loadSingleHistoryPage(friendImId, more ? pageSize : 1, new NotifyListCallback(this, more));
    }

    public void loadSingleUnread(long friendImId, boolean more) {
        api.loadSingleUnread(friendImId, more ? pageSize : 1, new NotifyMsgListCallback(this, more));
    }

    public void loadLatestMessage(long friendImId) {
        api.loadLatestMessage(friendImId, new UserSettingCallback(this));
    }

    public void loadAllSessions(boolean more) {
        api.loadAllMessages(new UserSearchCallback(this, more));
    }

    public void loadFirstPage(long imId) {
        api.loadFirstPage(imId, new GroupRoleCallback(this, imId));
    }

    public void loadSessionMembers(long sessionId) {
        api.loadSessionMembers(sessionId, new GroupSettingCallback(this, sessionId));
    }

    public void loadGroupMessages(long groupId, boolean more) {
        FileLogger.logInfo("offlineMsg", TimeUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd")+"---load group " + groupId);
        api.loadGroupChat(groupId, more ? pageSize : 1, new UserMsgListCallback(this, more));
    }

    public void loadOfflineAll() {
        api.loadAllSessionsWindow(new SessionMsgCallback(this));
    }

    public void loadRange(long userId, long timestamp) {
        // The timestamp goes both to the API call and to the callback, so the callback still has
        // the lower bound when the response arrives.
        api.loadRangeAfter(userId, timestamp, new MemberSettingCallback(this, timestamp));
    }

    public void loadRangeBefore(long userId, long timestamp) {
        api.loadRangeBefore(userId, timestamp, new GroupInfoReqCallback(this));
    }

    public void loadWindow(long userId, long before, long after) {
        // The callback keeps userId for the response, since the reply does not carry the caller's
        // arguments.
        api.loadMessageWindow(userId, before, after, new ImMsgCallback(this, userId));
    }

    public void loadWindowAfter(long groupId, long before, long after) {
        api.loadGroupWindow(groupId, before, after, new GroupMsgByIdCallback(this, groupId));
    }

    public void loadGroupUnread(long sessionId) {
        api.loadGroupMembers(sessionId, new GroupMembersCallback(this, sessionId));
    }

    public void loadGroupMessage(long sessionId) {
        api.loadSessionFirst(sessionId, new GroupInfoCallback(this, sessionId));
    }

    public void loadContacts(boolean more) {
        api.loadContacts(new GroupListCallback(this, more));
    }

    public void loadSessionAfter(long sessionId, long timestamp) {
        api.loadSessionAfter(sessionId, timestamp, new ChatSettingCallback(this));
    }

    public void loadSessionBefore(long sessionId, long before) {
        // The callback gets both the before bound and the session id, in that order.
        api.loadSessionBefore(sessionId, before, new GroupMemberCallback(this, before, sessionId));
    }

    public void loadAll() {
        api.loadAllSessionsPaged(new ResResponseCallback(this));
    }
}
