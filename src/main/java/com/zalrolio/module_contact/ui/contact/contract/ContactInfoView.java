/*
 * View callbacks that report completed contact and group-member operations: contact deletion, info
 * and remark changes, blacklist add and remove, the disturb flag, member settings, admin changes,
 * member removal and loaded contact info.
 */
package com.zalrolio.module_contact.ui.contact.contract;

import com.zalrolio.common.base.mvp.BaseView;
import com.zalrolio.common.bean.RespMemberSet;
import com.zalrolio.common.bean.RespPhoneContact;

public interface ContactInfoView extends BaseView {

    void onDelContactSuc();

    void setContactInfoSuc(String remark, String uuid);

    void removeBlackListSuccess();

    void addBlackListSuccess();

    void setDisturbSuccess(int disturb_flag);

    void onGroupMemberSetSuc(String userId, long roomId);

    /**
     * The public modifier is redundant because interface methods are public anyway.
     */
    public void onSetAdminSuc(String userId);

    void getGroupMemberSetSuc(RespMemberSet memberSet);

    void delGroupMemberSuc();

    void getContactsInfoSuc(RespPhoneContact resp);

}
