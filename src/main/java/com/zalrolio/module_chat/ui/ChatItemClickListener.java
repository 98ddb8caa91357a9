/*
 * Sends the captured message again through ChatActivity.sendMessage, then closes the activity's
 * popup window, so the popup stays open until the send call returns.
 */
package com.zalrolio.module_chat.ui;

import android.view.View;

import com.zalrolio.common.dao.bean.ChatMessage;

class ChatItemClickListener implements View.OnClickListener {
    final ChatActivity activity;
    final ChatMessage messageVO;

    ChatItemClickListener(ChatActivity activity, ChatMessage messageVO) {
        this.activity = activity;
        this.messageVO = messageVO;
    }

    @Override
    public void onClick(View v) {
        activity.sendMessage(messageVO);
        activity.mCustomPopWindow.dismiss();
    }
}
