/*
 * Sends a video from StarListActivity into the given session. getVideoTime supplies the duration,
 * and getTbub builds a placeholder carrying the "[视频]" summary, the video name and that duration.
 * sendFileMessage receives it, and FileUploader uploads the file, reporting to
 * VideoUploadCallback2.
 */
package com.zalrolio.module_chat.ui;

import com.zalrolio.common.dao.bean.ChatMessage;
import com.zalrolio.common.dao.bean.ChatSession;
import com.zalrolio.common.service.FileUploader;

import java.io.File;

class StarSendVideoTask implements Runnable {
    final StarListActivity activity;
    final File file;
    final String videoName;
    final ChatSession session;

    StarSendVideoTask(StarListActivity activity, File file, String videoName, ChatSession session) {
        this.activity = activity;
        this.file = file;
        this.videoName = videoName;
        this.session = session;
    }

    @Override
    public void run() {
        long duration = this.activity.getVideoTime(this.file);
        // getTbub takes the duration as a float, while VideoUploadCallback2 keeps the long value
        // for the socket send.
        ChatMessage chatMessageData = this.activity.getTbub(10, "[视频]", null, null, null, this.videoName, null, (float) duration, 0);
        this.activity.sendFileMessage(chatMessageData, this.session.getSessionId(), this.session.getSessionType());
        FileUploader fileUploader = new FileUploader();
        fileUploader.setCallback(new VideoUploadCallback2(this, chatMessageData, duration));
        fileUploader.uploadWithAuthCheck(this.file, this.session.getSessionType(), this.session.getSessionId());
    }
}
