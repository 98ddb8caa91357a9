package com.zalrolio.common.imsdk;

import app.data.DaoFactory;
import app.util.ChatDraftStore;
import app.util.EventBusUtils;

import com.zalrolio.common.base.BaseApplication;
import com.zalrolio.common.bean.Event;
import com.zalrolio.common.dao.bean.ChatMessage;
import com.zalrolio.common.dao.bean.ChatMessageDao;
import com.zalrolio.common.dao.bean.ChatSession;
import com.zalrolio.common.dao.bean.ChatSessionDao;

import java.util.List;

public class ChatSessionOperator {

    private static ChatSessionOperator instance;

    public static ChatSessionOperator getInstance() {
        if (instance == null) {
            synchronized (ChatSessionOperator.class) {
                if (instance == null) {
                    instance = new ChatSessionOperator();
                }
            }
        }
        return instance;
    }

    /**
     * Non-deleted normal sessions with content, pinned first by pin time, then by last message
     * time; in SQLite a null pin time sorts after every timestamp in descending order.
     */
    public List<ChatSession> getNormalSessions() {
        return DaoFactory.getInstance().getChatSessionDao().queryBuilder2()
                .where(ChatSessionDao.Properties.IsDelete.eq(0),
                        ChatSessionDao.Properties.IsTempSession.eq(0),
                        ChatSessionDao.Properties.Content.isNotNull())
                .orderDesc(
                        ChatSessionDao.Properties.SetTopTime,
                        ChatSessionDao.Properties.LastMessageTime)
                .list();
    }

    /**
     * Same query for temporary sessions, ordered by their own temp pin time.
     */
    public List<ChatSession> getTempSessions() {
        return DaoFactory.getInstance().getChatSessionDao().queryBuilder2()
                .where(ChatSessionDao.Properties.IsDelete.eq(0), ChatSessionDao.Properties.IsTempSession.eq(1), ChatSessionDao.Properties.Content.isNotNull())
                .orderDesc(ChatSessionDao.Properties.SetTempTopTime, ChatSessionDao.Properties.LastMessageTime)
                .list();
    }

    public void toggleDisturb(ChatSession chatSession) {
        // Flipping do-not-disturb also changes getUnreadCount, which skips muted sessions.
        chatSession.setIsDisturb(!chatSession.getIsDisturb());
        DaoFactory.getInstance().getChatSessionDao().update2(chatSession);
        EventBusUtils.postEvent(new Event("EVENT_REFRESH_SESSION_MESSAGE"));
    }

    public void toggleTop(ChatSession chatSession) {
        // Pin state is held in the pin time itself: null means unpinned, a timestamp pins the
        // session and orders it. Temporary sessions use a separate field.
        if (chatSession.getIsTempSession()) {
            if (chatSession.getSetTempTopTime() != null) {
                chatSession.setSetTempTopTime(null);
            } else {
                chatSession.setSetTempTopTime(System.currentTimeMillis());
            }
        } else {
            if (chatSession.getSetTopTime() != null) {
                chatSession.setSetTopTime(null);
            } else {
                chatSession.setSetTopTime(System.currentTimeMillis());
            }
        }
        DaoFactory.getInstance().getChatSessionDao().update2(chatSession);
        EventBusUtils.postEvent(new Event("EVENT_REFRESH_SESSION_MESSAGE"));
    }

    /**
     * The session row is only flagged deleted, emptied, unpinned and zeroed, but its messages are
     * deleted outright.
     */
    public void deleteSession(ChatSession chatSession) {
        ChatDraftStore.clearDraftAndQuote(BaseApplication.getApplication(), chatSession.getSessionId());
        chatSession.setContent("");
        chatSession.setIsDelete(true);
        if (chatSession.getIsTempSession()) {
            chatSession.setSetTempTopTime(null);
        } else {
            chatSession.setSetTopTime(null);
        }
        chatSession.setUnReadNum(0);
        DaoFactory.getInstance().getChatSessionDao().update2(chatSession);
        // 会话 -2 汇总所有临时会话，删除时一并清除
        if (chatSession.getSessionId() == -2) {
            // Temporary session rows are hard-deleted together with their messages, unlike session
            // -2 itself, which stays as a flagged row.
            List<ChatSession> list = DaoFactory.getInstance().getChatSessionDao().queryBuilder2()
                    .where(ChatSessionDao.Properties.IsTempSession.eq(1)).list();
            for (ChatSession session : list) {
                List<ChatMessage> items = DaoFactory.getInstance().getChatMessageDao().queryBuilder2()
                        .where(ChatMessageDao.Properties.SessionId.eq(session.getSessionId())).list();
                DaoFactory.getInstance().getChatMessageDao().deleteAll3(items);
                DaoFactory.getInstance().getChatSessionDao().delete2(session);
            }
        }
        // The session's own messages are removed after the temporary-session cleanup.
        List<ChatMessage> chatMessages = DaoFactory.getInstance().getChatMessageDao().queryBuilder2()
                .where(ChatMessageDao.Properties.SessionId.eq(chatSession.getSessionId())).list();
        DaoFactory.getInstance().getChatMessageDao().deleteAll3(chatMessages);
        EventBusUtils.postEvent(new Event("EVENT_REFRESH_SESSION_MESSAGE"));
    }
}
