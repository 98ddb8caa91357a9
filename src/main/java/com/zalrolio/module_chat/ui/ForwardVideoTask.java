/*
 * Sends a video file into the given session. getVideoTime supplies its duration, getTbub builds a
 * placeholder message with the "[视频]" summary, the video name and that duration, and
 * sendFileMessage receives it. FileUploader then uploads the file with VideoSendCallback as its
 * callback.
 */
package com.zalrolio.module_chat.ui;

import com.zalrolio.common.dao.bean.ChatMessage;
import com.zalrolio.common.dao.bean.ChatSession;
import com.zalrolio.common.service.FileUploader;

import java.io.File;

class ForwardVideoTask implements Runnable {
    final ChatActivity activity;
    final File file;
    final String videoName;
    final ChatSession session;

    ForwardVideoTask(ChatActivity activity, File file, String videoName, ChatSession session) {
        this.activity = activity;
        this.file = file;
        this.videoName = videoName;
        this.session = session;
    }

    @Override
    public void run() {
        long duration = this.activity.getVideoTime(this.file);
        // The duration is cast to float for getTbub, while the callback gets the original long
        // value.
        ChatMessage chatMessageData = this.activity.getTbub(10, "[视频]", null, null, null, this.videoName, null, (float) duration, 0);
        this.activity.sendFileMessage(chatMessageData, this.session.getSessionId(), this.session.getSessionType());
        FileUploader fileUploader = new FileUploader();
        fileUploader.setCallback(new VideoSendCallback(this, chatMessageData, duration));
        fileUploader.uploadWithAuthCheck(this.file, this.session.getSessionType(), this.session.getSessionId());
    }
}
