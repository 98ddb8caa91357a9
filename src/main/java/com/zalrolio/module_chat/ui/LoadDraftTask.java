/*
 * Restores a chat's unsent draft. The session key is groupId for "GROUP" chats and imId otherwise.
 * The saved text and quoted message id are read off the main thread, and the key is recorded as
 * the current session in both the draft store and the application. RestoreDraftTask then applies
 * the results on the UI thread, because views may only be changed there.
 */
package com.zalrolio.module_chat.ui;

import com.zalrolio.common.base.BaseApplication;
import com.zalrolio.module_chat.ui.base.ChatBaseActivity;

import app.util.ChatDraftStore;

class LoadDraftTask implements Runnable {
    final ChatActivity activity;

    LoadDraftTask(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        long sessionId = "GROUP".equals(this.activity.sessionType) ? this.activity.groupId : ((ChatBaseActivity) this.activity).imId;

        String draft = ChatDraftStore.getDraft(this.activity, sessionId);

        long quoteId = ChatDraftStore.getDraftQuote(this.activity, sessionId);

        ChatDraftStore.setCurrentSession(this.activity, sessionId);

        this.activity.runOnUiThread(new RestoreDraftTask(this, draft, quoteId));

        BaseApplication.getApplication().setCurrentSessionId(sessionId);
    }
}
