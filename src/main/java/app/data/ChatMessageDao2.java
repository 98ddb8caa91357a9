/*
 * Gives BaseDao access to ChatMessage records through the session's greenDAO DAO; deleteMessage
 * forwards to the inherited delete2 and returns its result.
 */
package app.data;

import app.data.dao.BaseDao;

import com.zalrolio.common.dao.bean.ChatMessage;

import org.greenrobot.greendao.AbstractDao;

public class ChatMessageDao2 extends BaseDao<ChatMessage, Long> {
    @Override
    public AbstractDao<ChatMessage, Long> getDao() {
        return session.getChatMessageDao();
    }

    public boolean deleteMessage(ChatMessage message) {
        return delete2(message);
    }
}
