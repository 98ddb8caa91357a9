/*
 * Sends a recorded voice clip on the chat screen. Unless checkSendBlocked vetoes it, the path and
 * duration go out through WsConnManager's message manager. The returned message is appended to
 * tblist and the UI handler is signalled with 0x1110.
 */
package com.zalrolio.module_chat.ui;

import com.zalrolio.common.dao.bean.ChatMessage;
import com.zalrolio.common.imsdk.WsConnManager;

class SendVoiceTask implements Runnable {
    final ChatActivity activity;
    final String path;

    /**
     * Recording length, passed unchanged to both checkSendBlocked and sendVoiceMessage.
     */
    final float duration;

    SendVoiceTask(ChatActivity activity, String path, float voiceLong) {
        this.activity = activity;
        this.path = path;
        this.duration = voiceLong;
    }

    @Override
    public void run() {
        ChatMessage quoteMsg = activity.quoteMessage;
        // 0 stands for no quoted message. The reply id goes only to checkSendBlocked.
        long reply_msgIm_id = 0L;
        if (quoteMsg != null){
            reply_msgIm_id = quoteMsg.getMsgId();
        }
        if (!activity.checkSendBlocked(5, "[语音]", path, duration, reply_msgIm_id)) {
            // Group sessions are addressed to groupId and all others to imId.
            ChatMessage message = WsConnManager.instance.getChatMessageManager().sendVoiceMessage(activity.sessionType, activity.getIntent().getStringExtra("title"), "GROUP".equals(activity.sessionType) ? activity.groupId:activity.imId, path, duration);
            activity.tblist.add(message);
            activity.uiHandler.sendEmptyMessage(0x1110);
        }
    }
}
