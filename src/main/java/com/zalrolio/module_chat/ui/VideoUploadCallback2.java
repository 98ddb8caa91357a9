/*
 * Completes a video send started by StarSendVideoTask. When the upload succeeds and the network is
 * up, the message gets the current time and the returned path as its content. It is then saved and
 * sent over WsConnManager with the duration, file size and file name. An empty path or no network
 * instead saves send state 2 and sends 4368 to the activity's handler. A failed upload sets send
 * state 2 on the stored row and posts an event.
 */
package com.zalrolio.module_chat.ui;

import android.text.TextUtils;

import app.data.DaoFactory;
import app.util.ChatAckPrefs;
import app.util.EventBusUtils;
import app.util.NetworkUtils;

import com.zalrolio.common.bean.Event;
import com.zalrolio.common.dao.bean.ChatMessage;
import com.zalrolio.common.dao.bean.ChatMessageDao;
import com.zalrolio.common.dao.bean.ChatType;
import com.zalrolio.common.imsdk.WsConnManager;
import com.zalrolio.common.service.FileUploader;

class VideoUploadCallback2 implements FileUploader.UploadCallback {
    final StarSendVideoTask outerTask;
    final ChatMessage message;
    final long duration;

    VideoUploadCallback2(StarSendVideoTask outerTask, ChatMessage message, long duration) {
        this.outerTask = outerTask;
        this.message = message;
        this.duration = duration;
    }

    @Override
    public void onSuccess(String filePath) {
        // With no network, a successful upload is not sent over the socket: the stored message is
        // marked with send state 2, the same state onFailure writes.
        if (NetworkUtils.isNetworkAvailable(this.outerTask.activity)) {
            // The new time is set before saving, so the stored row, the ack level in ChatAckPrefs
            // and the socket message all carry the same value.
            message.setTime(System.currentTimeMillis());
            if (TextUtils.isEmpty(filePath)) {
                message.setSendState(2);
                DaoFactory.getInstance().getChatMessageDao().update(message);
                this.outerTask.activity.handler.sendEmptyMessage(4368);
                return;
            }
            message.setContent(filePath);
            ChatAckPrefs.setChatAckLevel(this.outerTask.activity, message.getTime());
            DaoFactory.getInstance().getChatMessageDao().update(message);
            
            WsConnManager.instance.sendChatMessage(
                    this.outerTask.session.getSessionType(), 
                    ChatType.VIDEO.type, 
                    filePath, 
                    this.duration, 
                    message.getTime(), 
                    this.outerTask.session.getSessionId(), 
                    this.outerTask.file.length(), 
                    this.outerTask.file.getName(), 
                    "");
        } else {
            message.setSendState(2);
            DaoFactory.getInstance().getChatMessageDao().update(message);
            this.outerTask.activity.handler.sendEmptyMessage(4368);
        }
    }

    @Override
    public void onFailure() {
        long time = message.getTime();
        // greenDAO's unique() returns null when no row matches and throws when more than one row
        // has this time.
        ChatMessage failedMessage = DaoFactory.getInstance().getChatMessageDao().queryBuilder().where(ChatMessageDao.Properties.Time.eq(Long.valueOf(time))).unique();
        if (failedMessage != null) {
            failedMessage.setSendState(2);
            DaoFactory.getInstance().getChatMessageDao().update(failedMessage);
            EventBusUtils.postEvent(new Event("EVENT_CHANGE_CHAT_MESSAGE", failedMessage));
        }
    }
}
