/*
 * Binds Friend entities with Long keys to the generic BaseDao by supplying the session's greenDAO
 * Friend DAO.
 */
package app.data;

import app.data.dao.BaseDao;

import com.zalrolio.common.dao.bean.Friend;

import org.greenrobot.greendao.AbstractDao;

public class FriendDao2 extends BaseDao<Friend, Long> {
    @Override
    public AbstractDao<Friend, Long> getDao() {
        return session.getFriendDao();
    }
}
