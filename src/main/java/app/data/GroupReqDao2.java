/*
 * Binds GroupReq entities with Long keys to BaseDao by supplying the session's greenDAO GroupReq
 * DAO.
 */
package app.data;

import app.data.dao.BaseDao;

import com.zalrolio.common.dao.bean.GroupReq;

import org.greenrobot.greendao.AbstractDao;

public class GroupReqDao2 extends BaseDao<GroupReq, Long> {
    @Override
    public AbstractDao<GroupReq, Long> getDao() {
        return session.getGroupReqDao();
    }
}
