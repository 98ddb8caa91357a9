/*
 * Sends an image from StarListActivity into the given session. checkSendAllowed may refuse it;
 * otherwise getTbub builds a placeholder with the "[图片]" summary and the caption, and
 * sendFileMessage receives it. FileUploader then uploads the file, with StarImageUploadCallback
 * holding this task and the same message. Unlike ForwardImageTask, no quoted message id is passed
 * to the check.
 */
package com.zalrolio.module_chat.ui;

import com.zalrolio.common.dao.bean.ChatMessage;
import com.zalrolio.common.dao.bean.ChatSession;
import com.zalrolio.common.service.FileUploader;

import java.io.File;

class StarSendImageTask implements Runnable {
    final StarListActivity activity;
    final String text;
    final ChatSession session;
    final File file;

    StarSendImageTask(StarListActivity activity, String str, ChatSession session, File file) {
        this.activity = activity;
        this.text = str;
        this.session = session;
        this.file = file;
    }

    @Override
    public void run() {
        // A true result means the send is refused, so no message is built and no upload starts.
        if (this.activity.checkSendAllowed(3, "[图片]", this.text, 0.0f)) {
            return;
        }

        ChatMessage chatMessageData = this.activity.getTbub(3, "[图片]", null, null, this.text, null, null, 0.0f, 0);
        StarListActivity starListActivity = this.activity;
        starListActivity.sendFileMessage(chatMessageData, this.session.getSessionId(), this.session.getSessionType());
        FileUploader fileUploader = new FileUploader();
        fileUploader.setCallback(new StarImageUploadCallback(this, chatMessageData));
        fileUploader.uploadWithAuthCheck(this.file, this.session.getSessionType(), this.session.getSessionId());
    }
}
