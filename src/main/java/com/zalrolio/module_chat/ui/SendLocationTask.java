/*
 * Sends a location message on the chat screen. A quoted message's id is handed to
 * checkSendBlocked, and if that check does not block, the message is sent through WsConnManager,
 * appended to tblist, and the UI handler is signalled with 0x1110.
 */
package com.zalrolio.module_chat.ui;

import com.zalrolio.common.dao.bean.ChatMessage;
import com.zalrolio.common.imsdk.WsConnManager;

class SendLocationTask implements Runnable {
    final ChatActivity activity;
    final String text1;
    final String text2;

    SendLocationTask(ChatActivity activity, String addressType, String address) {
        this.activity = activity;
        this.text1 = addressType;
        this.text2 = address;
    }

    @Override
    public void run() {
        ChatMessage quoteMsg = activity.quoteMessage;
        // 0 stands for no quoted message.
        long reply_msgIm_id = 0L;
        if (quoteMsg != null){
            reply_msgIm_id = quoteMsg.getMsgId();
        }
        if (!activity.checkSendBlocked(14, text1, text2, 0.0F, reply_msgIm_id)) {
            // The argument order is reversed from checkSendBlocked: the address comes before the
            // address type here. The target is groupId for group sessions and imId otherwise.
            ChatMessage message = WsConnManager.instance.getChatMessageManager().sendLocationMessage(activity.sessionType, activity.getIntent().getStringExtra("title"), "GROUP".equals(activity.sessionType) ? activity.groupId:activity.imId, text2, text1);
            activity.tblist.add(message);
            activity.uiHandler.sendEmptyMessage(0x1110);
        }
    }
}
