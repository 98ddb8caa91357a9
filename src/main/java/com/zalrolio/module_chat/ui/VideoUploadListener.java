/*
 * Upload callback for a video sent from ChatActivity. On success it hands the URL, the message id
 * and the file's size and name to ChatActivity.sendChatMessage as a VIDEO message. On failure it
 * marks the stored copy of the message as send state 2 and broadcasts the change.
 */
package com.zalrolio.module_chat.ui;

import app.data.DaoFactory;
import app.util.EventBusUtils;

import com.zalrolio.common.bean.Event;
import com.zalrolio.common.dao.bean.ChatMessage;
import com.zalrolio.common.dao.bean.ChatMessageDao;
import com.zalrolio.common.dao.bean.ChatType;
import com.zalrolio.common.service.FileUploader;

import java.io.File;

class VideoUploadListener implements FileUploader.UploadCallback {
    final ChatActivity activity;
    final ChatMessage message;
    final long messageId;
    final File file;

    VideoUploadListener(ChatActivity activity, ChatMessage message, long messageId, File file) {
        this.activity = activity;
        this.message = message;
        this.messageId = messageId;
        this.file = file;
    }

    @Override
    public void onSuccess(String url) {
        // The file's size and name are read when the upload completes rather than when the
        // listener is built.
        activity.sendChatMessage(message, ChatType.VIDEO.type, url, messageId, file.length(), file.getName());
    }

    @Override
    public void onFailure() {
        // The message's time identifies its database row. The row found is updated and posted, not
        // the message object this listener holds, and nothing happens if no row has that time.
        long ackId = message.getTime();

        ChatMessage tbub = (ChatMessage) DaoFactory.getInstance().getChatMessageDao().queryBuilder()
                .where(ChatMessageDao.Properties.Time.eq(ackId)).unique();
        if (tbub != null) {
            tbub.setSendState(2);
            DaoFactory.getInstance().getChatMessageDao().update(tbub);
            EventBusUtils.postEvent(new Event("EVENT_CHANGE_CHAT_MESSAGE", tbub));
        }
    }
}
