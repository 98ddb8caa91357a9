/*
 * Runnable that processes one batch of offline group messages. A non-empty list is handed to
 * HandleMessageManager, logged with the date, and followed by a new groupMsg sync round. An empty
 * list finishes the group pull: it flushes the delete id, marks flag 3, resets group ids in debug
 * builds, and posts a session refresh event.
 */
package com.zalrolio.common.service;

import app.ui.constant.UiConstants;
import app.util.EventBusUtils;
import app.util.FileLogger;
import app.util.NotifyUtils;
import app.util.TimeUtils;

import android.util.Log;

import com.zalrolio.common.base.BaseApplication;
import com.zalrolio.common.bean.Event;
import com.zalrolio.common.imsdk.HandleMessageManager;
import com.zalrolio.common.utils.helper.ChatHelper;
import com.zalrolio.common.utils.helper.NoticeSendHelper;
import com.zalrolio.common.utils.helper.OfflinePullState;

import java.util.List;

class OfflineGroupSyncTask implements Runnable {

    final NotifyService service;

    final List messages;

    OfflineGroupSyncTask(NotifyService service, List messages) {
        this.service = service;
        this.messages = messages;
    }

    @Override
    public void run() {
        // Unlike the single-chat task, this task logs only non-empty batches and does so after
        // handling them.
        if (messages.size() > 0) {
            HandleMessageManager.getInstance().handleGroupMessageList(messages);
            FileLogger.logInfo("offlineMsg", TimeUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd") + "---" + messages.toString());
            NotifyUtils.startInitSync("groupMsg", BaseApplication.getApplication());
        } else {
            NoticeSendHelper.getInstance().flushDeleteId();
            // Flag 3 marks the group pull, as flag 2 marks the single-chat pull.
            OfflinePullState.getInstance().markFlag(3);
            Log.d("testnotice", "群离线拉取完-----------------------------------");
            if (UiConstants.DEBUG_ENABLED) {
                ChatHelper.resetLastMsgIds("GROUP");
            }
            // The refresh event is posted only once the empty batch shows the pull has ended.
            EventBusUtils.postEvent(new Event("EVENT_REFRESH_SESSION_MESSAGE"));
        }

    }
}
