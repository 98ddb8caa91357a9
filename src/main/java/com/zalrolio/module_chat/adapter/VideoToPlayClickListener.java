/*
 * Tap handler for a video message. It calls the adapter's stopAllPlaying first, then opens
 * PrepareActivity with the path to play in the VIDEO_PATH extra.
 */
package com.zalrolio.module_chat.adapter;

import android.content.Intent;
import android.view.View;

import com.zalrolio.common.dao.bean.ChatMessage;
import com.zalrolio.module_chat.ui.msg.PrepareActivity;

class VideoToPlayClickListener
implements View.OnClickListener {
    final ChatMessageAdapter adapter;
    final boolean isVideo;
    final String videoPath;
    final ChatMessage message;

    VideoToPlayClickListener(ChatMessageAdapter chatMessageAdapter, boolean isVideo, String videoPath, ChatMessage chatMessage) {
        this.adapter = chatMessageAdapter;
        this.isVideo = isVideo;
        this.videoPath = videoPath;
        this.message = chatMessage;
    }

    @Override
    public void onClick(View view) {
        this.adapter.stopAllPlaying();
        Intent intent = new Intent(this.adapter.context, PrepareActivity.class);
        // When isVideo is set, the path given at construction is sent. Otherwise the message
        // content itself is passed as the path, so it must hold something PrepareActivity can
        // play.
        if (this.isVideo) {
            intent.putExtra("VIDEO_PATH", this.videoPath);
        } else {
            intent.putExtra("VIDEO_PATH", this.message.getContent());
        }
        this.adapter.context.startActivity(intent);
    }
}
