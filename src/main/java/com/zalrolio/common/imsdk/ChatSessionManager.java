package com.zalrolio.common.imsdk;

import app.data.ChatSessionDao2;
import app.data.DaoFactory;
import app.ui.constant.UiConstants;
import app.util.EventBusUtils;

import android.content.Context;
import android.text.TextUtils;

import com.zalrolio.common.bean.Event;
import com.zalrolio.common.dao.bean.ChatSession;
import com.zalrolio.common.dao.bean.ChatSessionDao;

import java.util.List;

/**
 * Lazy singleton over the chat session table.
 */
public class ChatSessionManager {


    private static ChatSessionManager instance;

    public static ChatSessionManager getInstance() {
        if (instance == null) {
            synchronized (ChatSessionManager.class) {
                if (instance == null) {
                    instance = new ChatSessionManager();
                }
            }
        }
        return instance;
    }

    /**
     * Sums unread counts over sessions whose type is not "TEMP_SESSION", skipping do-not-disturb
     * ones; returns 0 while the DAO is not ready. Example: unread 3, 5 (muted) and 2 gives 5.
     */
    public int getUnreadCount() {
        ChatSessionDao2 chatSessionDao = DaoFactory.getInstance().getChatSessionDao();

        int unReadNum = 0;
        if (chatSessionDao != null && chatSessionDao.getDao() != null) {
            List<ChatSession> diff = chatSessionDao.queryBuilder2()
                    .where(ChatSessionDao.Properties.SessionType.notIn("TEMP_SESSION"))
                    .list();
            for (ChatSession session : diff) {
                // 免打扰会话不计入未读数
                if (session.getIsDisturb()) {
                    continue;
                }
                unReadNum += session.getUnReadNum();
            }
        }
        return unReadNum;
    }


    /**
     * Clears one session's unread count and its "[有人@我]" marker, then saves it; returns null if no
     * session has this id.
     */
    public ChatSession markSessionRead(long sessionId, Context context) {
        ChatSession target = DaoFactory.getInstance().getChatSessionDao().queryBuilder2()
                .where(ChatSessionDao.Properties.SessionId.eq(sessionId))
                .unique();
        if (target != null) {
            target.setUnReadNum(0);
            if (UiConstants.DEBUG_ENABLED) {
                // The last message id is reset only when DEBUG_ENABLED is set.
                target.setLastMsgId(0L);
            }
            if (!TextUtils.isEmpty(target.getContent()) && target.getContent().contains("[有人@我]")) {
                target.setContent(target.getContent().replace("[有人@我]", ""));
            }
            DaoFactory.getInstance().getChatSessionDao().update2(target);

            if (target.getIsTempSession()) {
                // For a temporary session, session -2 is read and saved again with no field
                // changed.
                ChatSession chatSession = DaoFactory.getInstance().getChatSessionDao().queryBuilder2()
                        .where(ChatSessionDao.Properties.SessionId.eq(-2L))
                        .unique();
                DaoFactory.getInstance().getChatSessionDao().update2(chatSession);
            }
            EventBusUtils.postEvent(new Event("EVENT_REFRESH_SESSION_MESSAGE"));
        }
        return target;
    }
}
