/*
 * Receives the confirmed text from the description dialog and asks the group presenter to store it
 * as the contact's "description", keyed by the contact's IM id.
 */
package com.zalrolio.module_contact.ui.contact;

import com.zalrolio.module_contact.ui.contact.dialog.DescDialog;
import com.zalrolio.module_contact.ui.contact.manage.GroupContactPresenter;

/**
 * 群信息中联系人备注修改监听器
 */
class DescriptionChangeListener implements DescDialog.DescConfirmListener {
    final GroupMSettingActivity activity;

    DescriptionChangeListener(GroupMSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(String content) {
        // Unchanged text ends here with no presenter request; content must be non-null or equals
        // throws, and the presenter must be a GroupContactPresenter for the cast below.
        if(content.equals(activity.userData.getDescription()))
            return;
        if(!content.equals(activity.userData.getDescription())){
            ((GroupContactPresenter) activity.presenter).setContactInfo( activity.userData.getIm_id(),"description",content);
        }
    }
}
