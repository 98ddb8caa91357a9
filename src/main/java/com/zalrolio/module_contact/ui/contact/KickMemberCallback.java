/*
 * Confirm handler that ignores the confirmed string and asks the presenter to load group info for
 * the shown member's IM id.
 */
package com.zalrolio.module_contact.ui.contact;

import com.zalrolio.common.widget.dialog.AppDialog;
import com.zalrolio.module_contact.ui.contact.manage.GroupContactPresenter;

class KickMemberCallback implements AppDialog.ConfirmListener {

    final GroupMSettingActivity activity;

    KickMemberCallback(GroupMSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(String number) {
        ((GroupContactPresenter) activity.presenter).loadGroupInfo(activity.userData.getIm_id());
    }
}
