/*
 * Opens PrepareActivity for a video message, after first stopping any playback in the adapter.
 */
package com.zalrolio.module_chat.adapter;

import android.content.Intent;
import android.view.View;

import com.zalrolio.common.dao.bean.ChatMessage;
import com.zalrolio.module_chat.ui.msg.PrepareActivity;

class VideoPlayClickListener implements View.OnClickListener {
    final ChatMessageAdapter adapter;
    final ChatMessage        message;
    final boolean            isSend;

    VideoPlayClickListener(ChatMessageAdapter adapter, ChatMessage message, boolean isSend) {
        this.adapter = adapter;
        this.message = message;
        this.isSend = isSend;
    }

    @Override
    public void onClick(View v) {
        adapter.stopAllPlaying();
        // extraKey is set before the activity starts; a content value of "abc" gives "abc.mp4".
        adapter.extraKey = message.getContent() + ".mp4";
        Intent intent = new Intent(adapter.context, PrepareActivity.class);
        // A sent message passes getVoicePath as VIDEO_PATH, while a received one passes its
        // content value.
        if (isSend) {
            intent.putExtra("VIDEO_PATH", message.getVoicePath());
        } else {
            intent.putExtra("VIDEO_PATH", message.getContent());
        }
        adapter.context.startActivity(intent);
    }
}
