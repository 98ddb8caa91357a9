/*
 * Sends a recorded video on the chat screen. Unless checkSendBlocked vetoes it, the path and
 * duration go out through WsConnManager's message manager. The returned message is appended to
 * tblist and the UI handler is signalled with 0x1110.
 */
package com.zalrolio.module_chat.ui;

import com.zalrolio.common.dao.bean.ChatMessage;
import com.zalrolio.common.imsdk.WsConnManager;

class VideoSendTask implements Runnable {
    final ChatActivity activity;
    final String path;

    /**
     * Video length, passed unchanged to both checkSendBlocked and sendVideoMessage.
     */
    final float duration;

    VideoSendTask(ChatActivity activity, String videoPath, float videoLong) {
        this.activity = activity;
        this.path = videoPath;
        this.duration = videoLong;
    }

    @Override
    public void run() {
        ChatMessage quoteMsg = activity.quoteMessage;
        // 0 stands for no quoted message. The reply id goes only to checkSendBlocked.
        long reply_msgIm_id = 0L;
        if (quoteMsg != null){
            reply_msgIm_id = quoteMsg.getMsgId();
        }
        if (!activity.checkSendBlocked(10, "[视频]", path, duration, reply_msgIm_id)) {
            // Group sessions are addressed to groupId and all others to imId, with the title taken
            // from the "title" intent extra.
            ChatMessage message = WsConnManager.instance.getChatMessageManager().sendVideoMessage(activity.sessionType, activity.getIntent().getStringExtra("title"), "GROUP".equals(activity.sessionType) ? activity.groupId:activity.imId, path, duration);
            activity.tblist.add(message);
            activity.uiHandler.sendEmptyMessage(0x1110);
        }
    }
}
