/*
 * Finishes an image send started by ForwardImageTask. A successful upload passes the returned
 * string, with the file's size and name, to sendChatMessage. A failed one gives the stored copy of
 * the message send state 2 and posts EVENT_CHANGE_CHAT_MESSAGE with it.
 */
package com.zalrolio.module_chat.ui;

import app.data.DaoFactory;
import app.util.EventBusUtils;

import com.zalrolio.common.bean.Event;
import com.zalrolio.common.dao.bean.ChatMessage;
import com.zalrolio.common.dao.bean.ChatMessageDao;
import com.zalrolio.common.dao.bean.ChatType;
import com.zalrolio.common.service.FileUploader;

import java.util.List;

/**
 * Handles the upload result for an image sent from ChatActivity through ForwardImageTask.
 */
class ImageUploadCallback implements FileUploader.UploadCallback {
    final ForwardImageTask outerTask;
    final ChatMessage message;

    ImageUploadCallback(ForwardImageTask outerTask, ChatMessage message) {
        this.outerTask = outerTask;
        this.message = message;
    }

    @Override
    public void onSuccess(String str) {
        this.outerTask.activity.sendChatMessage(this.message, ChatType.IMAGE.type, str, 0.0f, this.outerTask.file.length(), this.outerTask.file.getName());
    }

    @Override
    public void onFailure() {
        // The stored row is found by its time value, so this relies on that time matching the
        // placeholder's; when several rows share it only the first is changed, and when none does
        // nothing happens.
        long time = message.getTime();
        List<ChatMessage> list = DaoFactory.getInstance().getChatMessageDao().queryBuilder().where(ChatMessageDao.Properties.Time.eq(Long.valueOf(time))).list();
        if (list != null && !list.isEmpty()) {
            ChatMessage chatMessageData = list.get(0);
            chatMessageData.setSendState(2);
            DaoFactory.getInstance().getChatMessageDao().update(chatMessageData);
            EventBusUtils.postEvent(new Event("EVENT_CHANGE_CHAT_MESSAGE", chatMessageData));
        }
    }
}
