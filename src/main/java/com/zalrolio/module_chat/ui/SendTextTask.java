/*
 * Sends the text typed in StarListActivity. Blank text or text over 1500 characters ends with a
 * toast posted to the UI thread. Otherwise it posts EVENT_BROADCAST_UPDATE, builds the message
 * through getTbub, hands it to addMessage and records the message time as the chat ack level.
 */
package com.zalrolio.module_chat.ui;

import android.text.TextUtils;

import app.util.ChatAckPrefs;
import app.util.EventBusUtils;

import com.zalrolio.common.bean.Event;
import com.zalrolio.common.dao.bean.ChatMessage;

class SendTextTask implements Runnable {
    final StarListActivity activity;

    SendTextTask(StarListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        String content = activity.mEditTextContent.getText().toString();
        if (TextUtils.isEmpty(content.trim())) {
            activity.runOnUiThread(new EmptyMsgToastTask(this));
            return;
        }
        if (content.length() > 1500) {
            activity.runOnUiThread(new ShowTooLongToast(this));
            return;
        }
        EventBusUtils.postEvent(new Event("EVENT_BROADCAST_UPDATE"));
        ChatMessage tbub = activity.getTbub(1, content, null, null, null, null, null, (float) 0, 0);
        activity.addMessage(tbub);
        long ackId = tbub.getTime();
        ChatAckPrefs.setChatAckLevel(activity, ackId);
    }
}
