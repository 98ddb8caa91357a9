/*
 * Completes a video message after its upload. On success the returned string is sent as VIDEO
 * content through MessageManager.saveAndSendMessage, with the stored duration and the file's size
 * and name. On failure the stored row whose Time equals the message's time gets send state 2, is
 * saved and is posted as EVENT_CHANGE_CHAT_MESSAGE.
 */
package com.zalrolio.common.imsdk;

import com.zalrolio.common.bean.Event;
import com.zalrolio.common.dao.bean.ChatMessage;
import com.zalrolio.common.dao.bean.ChatMessageDao;
import com.zalrolio.common.dao.bean.ChatType;
import com.zalrolio.common.service.FileUploader;

import app.data.DaoFactory;
import app.util.EventBusUtils;

import java.io.File;

class VideoUploadCallback implements FileUploader.UploadCallback {
    final MessageManager manager;
    final String targetId;
    final long msgId;
    final ChatMessage message;
    final float duration;
    final File file;

    VideoUploadCallback(MessageManager manager, String targetId, long msgId, ChatMessage message, float duration, File file) {
        this.manager = manager;
        this.targetId = targetId;
        this.msgId = msgId;
        this.message = message;
        this.duration = duration;
        this.file = file;
    }

    @Override
    public void onSuccess(String str) {
        this.manager.saveAndSendMessage(this.targetId, this.msgId, this.message, ChatType.VIDEO.type, str, this.duration, this.file.length(), this.file.getName());
    }

    @Override
    public void onFailure() {
        long time = this.message.getTime();
        // Unlike the other upload callbacks, this expects one row per time and uses unique()
        // rather than taking the first of a list.
        ChatMessage chatMessage = (ChatMessage) DaoFactory.getInstance().getChatMessageDao().queryBuilder2().where(ChatMessageDao.Properties.Time.eq(time)).unique();
        if (chatMessage != null) {
            chatMessage.setSendState(2);
            DaoFactory.getInstance().getChatMessageDao().update2(chatMessage);
            EventBusUtils.postEvent(new Event("EVENT_CHANGE_CHAT_MESSAGE", chatMessage));
        }
    }
}
