/*
 * Forwards a click to the ChatBottomView's listener as onHeadIconClick(3); if no listener is set,
 * the click is simply dropped.
 */
package com.zalrolio.module_chat.widget;

import android.view.View;

class ChatBottomOption3ClickListener implements View.OnClickListener {
    final ChatBottomView chatBottomView;

    ChatBottomOption3ClickListener(ChatBottomView chatBottomView) {
        this.chatBottomView = chatBottomView;
    }

    @Override
    public void onClick(View v) {
        if (chatBottomView.listener != null)
            chatBottomView.listener.onHeadIconClick(3);
    }
}
