/*
 * Empties one chat in the local database. The session's content is blanked and saved, its messages
 * are deleted, and then two events tell listeners to refresh.
 */
package com.zalrolio.module_chat.ui.msg;

import app.data.DaoFactory;
import app.util.EventBusUtils;

import com.zalrolio.common.bean.Event;
import com.zalrolio.common.dao.bean.ChatMessage;
import com.zalrolio.common.dao.bean.ChatMessageDao;

import java.util.List;

class ClearChatTask implements Runnable {
    final ClearChatClickListener task;

    ClearChatTask(ClearChatClickListener task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.activity.chatSession.setContent("");
        DaoFactory.getInstance().getChatSessionDao().update(task.activity.chatSession);

        // Messages are selected by the session id of the same session object saved above, so only
        // this chat's messages are removed.
        List<ChatMessage> messages = DaoFactory.getInstance().getChatMessageDao().queryBuilder()
                .where(ChatMessageDao.Properties.SessionId.eq(task.activity.chatSession.getSessionId())).list();

        DaoFactory.getInstance().getChatMessageDao().deleteAll3(messages);

        // The events are posted only after the deletion, so receivers reload a chat that is
        // already empty.
        EventBusUtils.postEvent(new Event("EVENT_CLEAR_CHAT"));
        EventBusUtils.postEvent(new Event("EVENT_REFRESH_SESSION_MESSAGE"));
    }
}
