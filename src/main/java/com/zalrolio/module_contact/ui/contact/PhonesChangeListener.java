/*
 * Receives the confirmed text from the phone dialog and, only when it differs from the stored
 * phones, asks the group presenter to save it under "phones" for the contact's IM id.
 */
package com.zalrolio.module_contact.ui.contact;

import com.zalrolio.module_contact.ui.contact.dialog.PhoneDialog;
import com.zalrolio.module_contact.ui.contact.manage.GroupContactPresenter;

/**
 * 群信息中联系人电话修改监听器
 */
class PhonesChangeListener implements PhoneDialog.PhonesListener {
    final GroupMSettingActivity activity;

    PhonesChangeListener(GroupMSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(String content) {
        if(content.equals(activity.userData.getPhones()))
            return;
        ((GroupContactPresenter) activity.presenter).setContactInfo( activity.userData.getIm_id(),"phones",content);
    }
}
