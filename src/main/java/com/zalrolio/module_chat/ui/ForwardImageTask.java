/*
 * Sends an image file into the given session in three steps. checkSendAllowed may refuse it;
 * otherwise getTbub builds a placeholder message with the "[图片]" summary and the caption, and
 * sendFileMessage receives it before the upload starts. FileUploader then uploads the file and
 * reports to ImageUploadCallback, which holds this task and the same message object.
 */
package com.zalrolio.module_chat.ui;

import com.zalrolio.common.dao.bean.ChatMessage;
import com.zalrolio.common.dao.bean.ChatSession;
import com.zalrolio.common.service.FileUploader;

import java.io.File;

class ForwardImageTask implements Runnable {
    final ChatActivity activity;
    final String text;
    final ChatSession session;
    final File file;

    ForwardImageTask(ChatActivity activity, String str, ChatSession session, File file) {
        this.activity = activity;
        this.text = str;
        this.session = session;
        this.file = file;
    }

    @Override
    public void run() {
        ChatMessage chatMessageData = this.activity.quoteMessage;
        // Zero stands for no quoted message.
        long quoteMsgId = 0L;
        if (chatMessageData != null) {
            quoteMsgId = chatMessageData.getMsgId();
        }
        if (this.activity.checkSendAllowed(3, "[图片]", this.text, 0.0f, quoteMsgId)) {
            return;
        }

        ChatMessage imageMessage = this.activity.getTbub(3, "[图片]", null, null, this.text, null, null, 0.0f, 0);
        this.activity.sendFileMessage(imageMessage, this.session.getSessionId(), this.session.getSessionType());
        FileUploader fileUploader = new FileUploader();
        fileUploader.setCallback(new ImageUploadCallback(this, imageMessage));
        fileUploader.uploadWithAuthCheck(this.file, this.session.getSessionType(), this.session.getSessionId());
    }
}
