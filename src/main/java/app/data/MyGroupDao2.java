/*
 * Binds MyGroup entities with Long keys to BaseDao by supplying the session's greenDAO MyGroup
 * DAO.
 */
package app.data;

import app.data.dao.BaseDao;

import com.zalrolio.common.dao.bean.MyGroup;

import org.greenrobot.greendao.AbstractDao;

public class MyGroupDao2 extends BaseDao<MyGroup, Long> {
    @Override
    public AbstractDao<MyGroup, Long> getDao() {
        return session.getMyGroupDao();
    }
}
