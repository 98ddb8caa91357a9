/*
 * View callbacks invoked on success: a user detail, contact creation with its boolean flag, a
 * privacy setting with an int index, and a group member response.
 */
package com.zalrolio.module_contact.ui.contact.manage.contract;

import com.zalrolio.common.base.mvp.BaseView;
import com.zalrolio.common.bean.PrivacySetting;
import com.zalrolio.common.bean.RespGroupMember;
import com.zalrolio.common.bean.RespUserDetail;

public interface UserContactView extends BaseView {

    void getUserSuc(RespUserDetail respUserDetail);

    void createContactSuc(boolean addContact);

    void getPrivacySuc(PrivacySetting privacySetting, int which);

    void getGroupMemberSuc(RespGroupMember respGroupMember);

}
