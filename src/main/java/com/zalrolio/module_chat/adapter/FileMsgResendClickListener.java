/*
 * Click handler for a file message: it stops any playback in the adapter, then passes the bound
 * message and its file payload to the adapter's chat listener.
 */
package com.zalrolio.module_chat.adapter;

import android.view.View;

import com.zalrolio.common.bean.FileMsg;
import com.zalrolio.common.dao.bean.ChatMessage;

class FileMsgResendClickListener implements View.OnClickListener {
    final ChatMessageAdapter adapter;
    final ChatMessage message;
    final FileMsg msg;

    FileMsgResendClickListener(ChatMessageAdapter adapter, ChatMessage message, FileMsg msg) {
        this.adapter = adapter;
        this.message = message;
        this.msg = msg;
    }

    @Override
    public void onClick(View v) {
        // Playback is stopped before the listener runs, so audio is already halted when the file
        // is handled.
        adapter.stopAllPlaying();
        adapter.chatListener.onFileMsgClick(message, msg);
    }
}
