/*
 * Binds GroupMember entities with Long keys to the generic BaseDao by supplying the session's
 * greenDAO GroupMember DAO.
 */
package app.data;

import app.data.dao.BaseDao;

import com.zalrolio.common.dao.bean.GroupMember;

import org.greenrobot.greendao.AbstractDao;

public class GroupMemberDao2 extends BaseDao<GroupMember, Long> {
    @Override
    public AbstractDao<GroupMember, Long> getDao() {
        return session.getGroupMemberDao();
    }
}
