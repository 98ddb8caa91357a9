/*
 * Click listener that passes a message and its file payload, both fixed at construction, on to the
 * adapter's chatListener.
 */
package com.zalrolio.module_chat.adapter;

import android.view.View;

import com.zalrolio.common.bean.FileMsg;
import com.zalrolio.common.dao.bean.ChatMessage;

/**
 * Hands the message and its parsed file payload to chatListener.
 */
class FileToOpenClickListener implements View.OnClickListener {
    final ChatMessageAdapter adapter;
    final ChatMessage message;
    final FileMsg msg;

    FileToOpenClickListener(ChatMessageAdapter adapter, ChatMessage message, FileMsg msg) {
        this.adapter = adapter;
        this.message = message;
        this.msg = msg;
    }

    @Override
    public void onClick(View v) {
        // chatListener is read from the adapter at click time, so whichever listener is set when
        // the tap happens gets the call.
        adapter.chatListener.onFileMsgClick(message, msg);
    }
}
