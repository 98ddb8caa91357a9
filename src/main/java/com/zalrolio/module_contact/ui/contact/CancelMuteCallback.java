/*
 * Acts on the choice made in the cancel-mute dialog for the member shown in GroupMSettingActivity.
 */
package com.zalrolio.module_contact.ui.contact;

import com.zalrolio.common.widget.dialog.AppDialog;
import com.zalrolio.module_contact.ui.contact.manage.GroupContactPresenter;

class CancelMuteCallback implements AppDialog.AppDialogItemListener {

    final GroupMSettingActivity activity;

    CancelMuteCallback(GroupMSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(int position) {
        // Only item 0 acts: it sends no_speaking with 0, using the member's IM id and groupId read
        // at selection time. Other positions do nothing.
        switch (position) {
            case 0:
                long uptime = 0;            // unmute
                ((GroupContactPresenter) activity.presenter)
                        .setGroupMemberSet(activity.userData.getIm_id(), activity.groupId,"no_speaking", uptime);
                break;
            default:
                break;
        }
    }
}
