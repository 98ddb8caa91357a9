/*
 * Process-wide singleton that buffers outgoing notice messages by id until sendAllNotices pushes
 * them through WsConnManager. It also tracks two message ids that are flushed to NotifyUtils
 * storage. latestId only grows between flushes, while deleteId keeps whatever was set last. Each
 * flush writes its id only when it is non-zero and higher than the stored value, then resets it to
 * 0. reset drops pending notices and both ids without writing anything.
 */
package com.zalrolio.common.utils.helper;

import app.util.NotifyUtils;

import android.util.Log;

import com.zalrolio.common.base.BaseApplication;
import com.zalrolio.common.imsdk.WsConnManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 通知发送助手。
 */
public class NoticeSendHelper {
    private long latestId = 0L;
    private long deleteId = 0L;
    /**
     * Keyed by msgId, so adding a second notice with the same id replaces the first.
     */
    private Map<Long, String> map;

    private NoticeSendHelper() {
        map = new HashMap<>();
    }

    private static class InstanceHolder {
        private static final NoticeSendHelper instance = new NoticeSendHelper();
    }

    public static NoticeSendHelper getInstance() {
        return InstanceHolder.instance;
    }

    public void addNotice(long msgId, String msg) {
        map.put(msgId, msg);
    }

    public void removeNotice(long msgId) {
        Log.d("NoticeSendHelper", "deleteMsg---------------"+msgId);
        map.remove(msgId);
    }

    public void setLatestId(long latestId) {
        if (this.latestId < latestId) {
            this.latestId = latestId;
        }
    }

    public void setDeleteId(long deleteId) {
        this.deleteId = deleteId;
    }

    public void flushLatestId() {
        long id = NotifyUtils.getMsgId(BaseApplication.getApplication());
        // For example, with 50 stored, a latestId of 80 saves 80 and a latestId of 30 leaves 50.
        // In both cases latestId returns to 0.
        if (latestId != 0 && latestId > id) {
            NotifyUtils.saveMsgId(BaseApplication.getApplication(), latestId);
        }
        latestId = 0L;
    }

    public void flushDeleteId() {
        long id = NotifyUtils.getGroupMsgId(BaseApplication.getApplication());
        if (deleteId != 0 && deleteId > id) {
            NotifyUtils.saveGroupMsgId(BaseApplication.getApplication(), deleteId);
        }
        deleteId = 0L;
    }

    public void sendAllNotices() {
        if (map.size() == 0) {
            return;
        }

        // Notices are sent in HashMap iteration order, not the order they were added. The map is
        // cleared only after the loop ends.
        for (Long msgId : map.keySet()) {
            String msg = map.get(msgId);
            WsConnManager.instance.sendMessage(msg);
        }
        map.clear();
    }

    public void reset() {
        map.clear();
        latestId = 0L;
        deleteId = 0L;
    }
}
