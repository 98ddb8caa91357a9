/*
 * View callbacks for group operations, each called after success; some echo what changed, such as
 * the new owner id, the admin id list or the update request.
 */
package com.zalrolio.module_contact.ui.contact.contract;

import com.zalrolio.common.base.mvp.BaseView;
import com.zalrolio.common.bean.ReqUpdateGroup;
import com.zalrolio.common.bean.RespGroup;

import java.util.List;

public interface GroupContactView extends BaseView  {

    void createGroupSuc(RespGroup respGroupInfo);

    void addGroupMemberSuc();

    void delGroupMemberSuc();

    void updateGroupInfoSuc(ReqUpdateGroup reqUpdateGroup);

    void setOwnerSuc(long userId);

    void setAdminSuc(List<Long> userIds);

}
