/*
 * Completes a generic file message after its upload. On success the returned string becomes the
 * FILE message content, sent through MessageManager.saveAndSendMessage with zero duration plus the
 * file's size and name. On failure the stored row matching the message's time gets send state 2,
 * is saved and is posted as EVENT_CHANGE_CHAT_MESSAGE.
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

class FileUploadCallback implements FileUploader.UploadCallback {
    final MessageManager manager;
    final String targetId;
    final long msgId;
    final ChatMessage message;
    final File file;

    FileUploadCallback(MessageManager manager, String targetId, long msgId, ChatMessage message, File file) {
        this.manager = manager;
        this.targetId = targetId;
        this.msgId = msgId;
        this.message = message;
        this.file = file;
    }

    @Override
    public void onSuccess(String str) {
        // Files carry no playback length, so duration is 0 here.
        this.manager.saveAndSendMessage(this.targetId, this.msgId, this.message, ChatType.FILE.type, str, 0.0f, this.file.length(), this.file.getName());
    }

    @Override
    public void onFailure() {
        long time = this.message.getTime();
        List<ChatMessage> list = DaoFactory.getInstance().getChatMessageDao().queryBuilder2().where(ChatMessageDao.Properties.Time.eq(time)).list();
        // With no matching row, nothing is updated and no event is posted.
        if (list != null && !list.isEmpty()) {
            ChatMessage chatMessage = list.get(0);
            chatMessage.setSendState(2);
            DaoFactory.getInstance().getChatMessageDao().update2(chatMessage);
            EventBusUtils.postEvent(new Event("EVENT_CHANGE_CHAT_MESSAGE", chatMessage));
        }
    }
}
