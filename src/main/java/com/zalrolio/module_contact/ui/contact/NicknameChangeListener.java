/*
 * Receives the confirmed text from the group name dialog and asks the group presenter to save it
 * as the contact's "nickname", keyed by the contact's IM id.
 */
package com.zalrolio.module_contact.ui.contact;

import com.zalrolio.module_contact.ui.contact.dialog.GroupNameDialog;
import com.zalrolio.module_contact.ui.contact.manage.GroupContactPresenter;

/**
 * 群信息中联系人群昵称修改监听器
 */
class NicknameChangeListener implements GroupNameDialog.GroupNameListener {
    final GroupMSettingActivity activity;

    NicknameChangeListener(GroupMSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(String content) {
        // Text equal to the current friend nickname ends here with no request; content must be
        // non-null.
        if(content.equals(activity.userData.getFriend_nickname()))
            return;
        if(!content.equals(activity.userData.getFriend_nickname())){
            ((GroupContactPresenter) activity.presenter).setContactInfo( activity.userData.getIm_id(),"nickname",content);
        }
    }
}
