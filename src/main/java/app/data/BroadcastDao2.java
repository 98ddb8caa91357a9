/*
 * Binds Broadcast entities with Long keys to the generic BaseDao by supplying the session's
 * greenDAO Broadcast DAO.
 */
package app.data;

import app.data.dao.BaseDao;

import com.zalrolio.common.dao.bean.Broadcast;

import org.greenrobot.greendao.AbstractDao;

public class BroadcastDao2 extends BaseDao<Broadcast, Long> {
    @Override
    public AbstractDao<Broadcast, Long> getDao() {
        return session.getBroadcastDao();
    }
}
