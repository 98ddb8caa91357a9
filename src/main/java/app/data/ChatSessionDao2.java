/*
 * Supplies BaseDao with the ChatSession greenDAO DAO, and returns null instead of failing when the
 * inherited session is null.
 */
package app.data;

import app.data.dao.BaseDao;

import com.zalrolio.common.dao.bean.ChatSession;

import org.greenrobot.greendao.AbstractDao;

public class ChatSessionDao2 extends BaseDao<ChatSession, Long> {
    @Override
    public AbstractDao<ChatSession, Long> getDao() {
        if (session != null)
            return session.getChatSessionDao();
        else
            return null;
    }
}
