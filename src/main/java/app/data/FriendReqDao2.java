/*
 * Binds FriendReq entities with Long keys to BaseDao by supplying the session's greenDAO FriendReq
 * DAO.
 */
package app.data;

import app.data.dao.BaseDao;

import com.zalrolio.common.dao.bean.FriendReq;

import org.greenrobot.greendao.AbstractDao;

public class FriendReqDao2 extends BaseDao<FriendReq, Long> {
    @Override
    public AbstractDao<FriendReq, Long> getDao() {
        return session.getFriendReqDao();
    }
}
