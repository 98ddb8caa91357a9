/*
 * Sends the text typed on the broadcast screen. It validates the text, updates and persists the
 * broadcast record, then stores a local ChatMessage and sends it to every listed user id. Both
 * rejection toasts go through runOnUiThread.
 */
package com.zalrolio.module_chat.ui;

import app.data.DaoFactory;
import app.util.ChatAckPrefs;
import app.util.EventBusUtils;

import android.text.TextUtils;

import com.zalrolio.common.bean.Event;
import com.zalrolio.common.dao.bean.ChatMessage;
import com.zalrolio.common.dao.bean.ChatType;

import java.util.ArrayList;
import java.util.List;

class BroadcastSendTask implements Runnable {
    final BroadcastActivity activity;

    BroadcastSendTask(BroadcastActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        String content = activity.mEditTextContent.getText().toString();
        // Whitespace-only text counts as empty. The length limit below is checked on the untrimmed
        // text, so 1501 characters of any kind, spaces included, are rejected.
        if(TextUtils.isEmpty(content.trim())) {
            activity.runOnUiThread(new EmptyMessageToastTask2(this));
        } else if (content.length() > 1500) {
            activity.runOnUiThread(new TooLongMessageToastTask2(this));
        } else {
            activity.broadcast.setContent(content);
            activity.broadcast.setLastMessageTime(System.currentTimeMillis());
            DaoFactory.getInstance().getBroadcastDao().update2(activity.broadcast);
            EventBusUtils.postEvent(new Event("EVENT_BROADCAST_UPDATE"));
            ChatMessage message = activity.getTbub(1, content, (String)null, (String)null, (String)null, (String)null, (String)null, 0.0F, 0);
            activity.saveMessage(message);
            long scheduledItemTime = message.getTime();
            // The message's time is stored in ChatAckPrefs, and the same value is passed to
            // sendMsg below.
            ChatAckPrefs.setChatAckLevel(activity, scheduledItemTime);
            // If saveMessage leaves send state 2, the message stays local and nothing is sent.
            if(message.getSendState() != 2) {
                // userIds is comma-separated, so "12,34" becomes [12, 34]. An empty or non-numeric
                // entry makes Long.parseLong throw NumberFormatException.
                String[] userIds = activity.broadcast.getUserIds().split(",");
                List<Long> list=new ArrayList<>();
                for(int i=0;i<userIds.length;i++){
                    list.add(Long.parseLong(userIds[i]));
                }
                activity.sendMsg(ChatType.TEXT.type, content, scheduledItemTime,list);
            }
        }
    }
}
