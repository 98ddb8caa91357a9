/*
 * Sends the text typed in ChatActivity's input box and handles a few reserved command strings.
 * Checks run in order: empty after trimming, longer than 1500 characters, then checkSendAllowed,
 * and each failure posts a UI task and stops. Accepted text goes out as a refer message when
 * referToList has entries, otherwise as plain text. It goes to groupId for "GROUP" sessions and
 * imId for others, and is then appended to tblist and reported to uiHandler. UI changes go through
 * runOnUiThread.
 */
package com.zalrolio.module_chat.ui;

import android.os.Message;
import android.text.TextUtils;

import app.util.FileLogger;

import com.zalrolio.common.dao.bean.ChatMessage;
import com.zalrolio.common.imsdk.WsConnManager;
import com.zalrolio.module_chat.ui.base.ChatBaseActivity;

import java.io.File;

class SendTextTask2 implements Runnable {
    final ChatActivity activity;

    SendTextTask2(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        String content = this.activity.mEditTextContent.getText().toString();
        if (TextUtils.isEmpty(content.trim())) {
            this.activity.runOnUiThread(new EmptyMessageToastTask(this));
            return;
        } else if (content.length() > 1500) {
            this.activity.runOnUiThread(new TooLongMessageToastTask(this));
            return;
        }
        ChatMessage quoteMessage = this.activity.quoteMessage;
        long quoteMsgId = 0;
        if (quoteMessage != null) {
            quoteMsgId = quoteMessage.getMsgId();
        }
        if (this.activity.checkSendAllowed(1, content, "", 0.0f, quoteMsgId)) {
            this.activity.runOnUiThread(new ClearInputTask(this));
            return;
        }

        ChatMessage chatMessageData = null;
        if (this.activity.referToList.size() > 0) {
            chatMessageData = WsConnManager.instance.getChatMessageManager().sendReferMessage(this.activity.sessionType, this.activity.getIntent().getStringExtra("title"), "GROUP".equals(this.activity.sessionType) ? this.activity.groupId : ((ChatBaseActivity) this.activity).imId, content, this.activity.referToList, quoteMsgId);
        } else {
            chatMessageData = WsConnManager.instance.getChatMessageManager().sendTextMessage(this.activity.sessionType, this.activity.getIntent().getStringExtra("title"), "GROUP".equals(this.activity.sessionType) ? this.activity.groupId : ((ChatBaseActivity) this.activity).imId, content, quoteMsgId);
        }
        this.activity.tblist.add(chatMessageData);
        Message obtain = Message.obtain();
        obtain.arg1 = 1;
        obtain.what = 4368;
        this.activity.uiHandler.sendMessage(obtain);
        // The refer list and its text are reset only after a successful send, so refused text
        // keeps the pending references.
        this.activity.referToList.clear();
        this.activity.refertoStr = new StringBuilder();
        // Command strings are first sent as ordinary messages, and their extra action follows.
        if (content.equals("*#06#")) {
            this.activity.runOnUiThread(new EnableListTask(this));
        }
        File todayWsMsgFile;
        if (content.equals("*#06#1") && (todayWsMsgFile = FileLogger.getTodayWsMsgFile()) != null) {
            this.activity.sendFile(todayWsMsgFile.getPath());
        }
        // Example: "*#06#2-abc" passes both checks and requests the offline file for "abc", the
        // text after the first dash; "*#06#2" alone has no dash and stops at the next check.
        if (!content.startsWith("*#06#2")) {
            return;
        }
        if (content.indexOf("-") == -1) {
            return;
        }
        File offlineMsgFile = FileLogger.getOfflineMsgFile(content.substring(content.indexOf("-") + 1));
        if (offlineMsgFile == null) {
            return;
        }
        this.activity.sendFile(offlineMsgFile.getPath());
    }
}
