/*
 * Sends an image from a local path on the chat screen. Unless checkSendBlocked vetoes it, the
 * image goes out through WsConnManager's chat message manager. The returned message is then
 * appended to tblist and the UI handler is signalled with 0x1110.
 */
package com.zalrolio.module_chat.ui;

import com.zalrolio.common.dao.bean.ChatMessage;
import com.zalrolio.common.imsdk.WsConnManager;

class ImageSendTask implements Runnable {
    final ChatActivity activity;
    final String path;

    ImageSendTask(ChatActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public void run() {
        ChatMessage quoteMsg = activity.quoteMessage;
        // 0 stands for no quoted message. The reply id reaches only checkSendBlocked, not the send
        // call.
        long reply_msgIm_id = 0L;
        if (quoteMsg != null){
            reply_msgIm_id = quoteMsg.getMsgId();
        }
        if (!activity.checkSendBlocked(3, "[图片]", path, 0.0F, reply_msgIm_id)) {
            // Group sessions are addressed to groupId and all other sessions to imId. The title
            // comes from the activity's "title" intent extra.
            ChatMessage message = WsConnManager.instance.getChatMessageManager().sendImageMessage(activity.sessionType, activity.getIntent().getStringExtra("title"), "GROUP".equals(activity.sessionType) ? activity.groupId:activity.imId, path);
            activity.tblist.add(message);
            activity.uiHandler.sendEmptyMessage(0x1110);
        }
    }
}
