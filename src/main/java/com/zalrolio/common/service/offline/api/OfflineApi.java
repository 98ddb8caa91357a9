/*
 * Declares the remote calls behind offline loading. Each method takes ids or time or sequence
 * bounds, plus either a JsonCallback or an AckCallback for the reply.
 */
package com.zalrolio.common.service.offline.api;

import app.net.callback.AckCallback;
import app.net.callback.JsonCallback;

public interface OfflineApi {
    void searchMessages(long userId, String keywords, JsonCallback callback);

    /**
     * OfflineMessageLoader passes 100 or 1 as the page argument, so it acts as an item count.
     */
    void loadSingleChat(long imId, int page, AckCallback callback);

    void loadSingleHistoryPage(long type, int page, AckCallback callback);

    void loadSingleUnread(long type, int count, AckCallback callback);

    void loadLatestMessage(long type, JsonCallback callback);

    void loadAllMessages(JsonCallback callback);

    void loadFirstPage(long imId, JsonCallback callback);

    void loadSessionMembers(long sessionId, JsonCallback callback);

    void loadGroupChat(long mId, int i, AckCallback ackCallback);

    void loadAllSessionsPaged(JsonCallback callback);

    void loadRangeAfter(long imId, long time, JsonCallback callback);

    void loadRangeBefore(long mId, long time, JsonCallback callback);

    void loadMessageWindow(long imId, long before, long after, AckCallback callback);

    /**
     * The loader passes its before and after values here as minSeqId and maxSeqId.
     */
    void loadGroupWindow(long mId, long minSeqId, long maxSeqId, AckCallback callback);

    void loadGroupMembers(long uId, JsonCallback callback);

    void loadSessionFirst(long sessionId, JsonCallback callback);

    void loadContacts(JsonCallback callback);

    /**
     * The second long carries the timestamp from OfflineMessageLoader.loadSessionAfter.
     */
    void loadSessionAfter(long sessionId, long sessionId2, JsonCallback callback);

    void loadSessionBefore(long friendImId, long before, JsonCallback callback);

    void loadAllSessionsWindow(AckCallback callback);

}
