/*
 * Runnable that processes one batch of offline single-chat messages for NotifyService. A non-empty
 * list goes to HandleMessageManager, and another chat sync round is then started through
 * NotifyUtils. An empty list ends the pull: it flushes the latest id, marks flag 2, resets
 * single-chat ids in debug builds, and posts a session refresh event.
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

class OfflineChatSyncTask implements Runnable {

    final NotifyService service;

    /**
     * A raw List; run() calls toString and size on it, so it must be non-null.
     */
    final List messages;

    OfflineChatSyncTask(NotifyService service, List messages) {
        this.service = service;
        this.messages = messages;
    }

    @Override
    public void run() {
        // Logged with the date before the size check, so empty batches are logged too.
        FileLogger.logInfo("offlineMsg", TimeUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd") + "---" +  messages.toString());
        if (messages.size() > 0) {
            // Messages are handled before the next round is started.
            HandleMessageManager.getInstance().handleP2pMessageList(messages);
            NotifyUtils.startInitSync("chat", BaseApplication.getApplication());
        } else {
            NoticeSendHelper.getInstance().flushLatestId();
            OfflinePullState.getInstance().markFlag(2);
            Log.d("testnotice", "单聊离线拉取完-----------------------------------");
            // The last single-chat ids are reset only in debug builds.
            if (UiConstants.DEBUG_ENABLED) {
                ChatHelper.resetLastMsgIds("SINGLE");
            }
            EventBusUtils.postEvent(new Event("EVENT_REFRESH_SESSION_MESSAGE"));
        }
        Log.d("NotifyService", "getChatMsgSuc--------------end");
    }
}
