/*
 * Finishes sending a video after ForwardVideoTask's upload. On success with a network connection
 * it stores the uploaded URL as the message content and sends the message over the websocket,
 * using the session's type and id along with the file's size and name. An empty URL or no network
 * marks the message as send state 2 and posts 4368 so the activity redraws. An upload failure
 * finds the stored row by its time and marks it 2 as well, then broadcasts the change so open
 * screens update.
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

class VideoSendCallback implements FileUploader.UploadCallback {
    final ForwardVideoTask owner;
    final ChatMessage message;
    final long messageId;

    VideoSendCallback(ForwardVideoTask owner, ChatMessage message, long messageId) {
        this.owner = owner;
        this.message = message;
        this.messageId = messageId;
    }

    @Override
    public void onSuccess(String url) {
        // Without a network the message is not sent and is marked as failed.
        if (NetworkUtils.isNetworkAvailable(this.owner.activity)) {
            // The time is restamped before either branch runs, so the ack level and the websocket
            // call use this new time, not the time the message was created with.
            this.message.setTime(System.currentTimeMillis());
            if (TextUtils.isEmpty(url)) {
                this.message.setSendState(2);
                DaoFactory.getInstance().getChatMessageDao().update(this.message);
                this.owner.activity.uiHandler.sendEmptyMessage(4368);
            } else {
                // The database row is updated only after the content holds the URL and the ack
                // level is set, so the saved message matches what is sent.
                this.message.setContent(url);
                ChatAckPrefs.setChatAckLevel(this.owner.activity, this.message.getTime());
                DaoFactory.getInstance().getChatMessageDao().update(this.message);
                WsConnManager.instance.sendChatMessage(this.owner.session.getSessionType(),
                        ChatType.VIDEO.type, url, this.messageId, this.message.getTime(),
                        this.owner.session.getSessionId().longValue(), this.owner.file.length(),
                        this.owner.file.getName(), "");
            }
        } else {
            this.message.setSendState(2);
            DaoFactory.getInstance().getChatMessageDao().update(this.message);
            this.owner.activity.uiHandler.sendEmptyMessage(4368);
        }
    }

    @Override
    public void onFailure() {
        // The message's time acts as its lookup key. unique() expects at most one stored row with
        // that time, and if none is found nothing changes.
        long ackId = this.message.getTime();
        ChatMessage tbub = (ChatMessage) DaoFactory.getInstance().getChatMessageDao().queryBuilder()
                .where(ChatMessageDao.Properties.Time.eq(ackId)).unique();
        if (tbub != null) {
            tbub.setSendState(2);
            DaoFactory.getInstance().getChatMessageDao().update(tbub);
            // EVENT_CHANGE_CHAT_MESSAGE lets subscribers such as BroadcastActivity.onEventBus copy
            // the failed state onto their list entries.
            EventBusUtils.postEvent(new Event("EVENT_CHANGE_CHAT_MESSAGE", tbub));
        }
    }
}
