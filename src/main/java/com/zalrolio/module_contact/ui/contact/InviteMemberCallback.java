/*
 * Confirm handler that asks the presenter to delete the member shown in GroupMSettingActivity from
 * that activity's group.
 */
package com.zalrolio.module_contact.ui.contact;

import com.zalrolio.common.widget.dialog.AppDialog;
import com.zalrolio.module_contact.ui.contact.manage.GroupContactPresenter;

import java.util.ArrayList;
import java.util.List;

class InviteMemberCallback implements AppDialog.ConfirmListener {

    final GroupMSettingActivity activity;

    InviteMemberCallback(GroupMSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(String number) {
        // The confirmed string is ignored. A list of one element holding the member's IM id is
        // built because deleteGroupMembers takes a list.
        List<Long> itemList = new ArrayList<>();
        itemList.add(activity.userData.getIm_id());
        ((GroupContactPresenter) activity.presenter)
                .deleteGroupMembers(activity.groupId, itemList);
    }
}
