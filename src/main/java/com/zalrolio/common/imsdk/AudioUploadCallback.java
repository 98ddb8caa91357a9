/*
 * Finishes sending a voice message once its audio file upload ends. On success the uploaded string
 * becomes the message content and goes to MessageManager.saveAndSendMessage as an AUDIO message,
 * with the recording duration and the file's size and name. On failure the stored row whose Time
 * equals the message's time gets send state 2 and is posted on the event bus.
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
import java.util.List;

class AudioUploadCallback implements FileUploader.UploadCallback {
    final MessageManager manager;
    final String targetId;
    final long msgId;
    final ChatMessage message;
    /**
     * Recording duration, passed unchanged as the duration argument of saveAndSendMessage.
     */
    final float duration;
    final File file;

    AudioUploadCallback(MessageManager manager, String targetId, long msgId, ChatMessage message, float duration, File file) {
        this.manager = manager;
        this.targetId = targetId;
        this.msgId = msgId;
        this.message = message;
        this.duration = duration;
        this.file = file;
    }

    @Override
    public void onSuccess(String str) {
        this.manager.saveAndSendMessage(this.targetId, this.msgId, this.message, ChatType.AUDIO.type, str, this.duration, this.file.length(), this.file.getName());
    }

    @Override
    public void onFailure() {
        long time = this.message.getTime();
        // Rows are matched by time, not by id; if several match, only the first is updated.
        List<ChatMessage> list = DaoFactory.getInstance().getChatMessageDao().queryBuilder2().where(ChatMessageDao.Properties.Time.eq(time)).list();
        if (list != null && !list.isEmpty()) {
            ChatMessage chatMessage = list.get(0);
            chatMessage.setSendState(2);
            DaoFactory.getInstance().getChatMessageDao().update2(chatMessage);
            EventBusUtils.postEvent(new Event("EVENT_CHANGE_CHAT_MESSAGE", chatMessage));
        }
    }
}
