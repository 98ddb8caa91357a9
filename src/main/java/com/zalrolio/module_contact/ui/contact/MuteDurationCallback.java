/*
 * Turns the item chosen in the mute-duration dialog into a number and sends it as no_speaking for
 * the shown member in the activity's group.
 */
package com.zalrolio.module_contact.ui.contact;

import com.zalrolio.common.widget.dialog.AppDialog;
import com.zalrolio.module_contact.ui.contact.manage.GroupContactPresenter;

class MuteDurationCallback implements AppDialog.AppDialogItemListener {

    final GroupMSettingActivity activity;

    MuteDurationCallback(GroupMSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(int position) {
        // Items 0 to 3 give 600, 3600, 43200 and 86400. Any other position keeps 0, the same value
        // CancelMuteCallback sends to unmute.
        long uptime = 0;
        switch (position) {
            case 0:
                uptime = 60 * 10;
                break;
            case 1:
                uptime = 60 * 60;
                break;
            case 2:
                uptime = 60 * 60 * 12;
                break;
            case 3:
                uptime = 60 * 60 * 24;
                break;
        }
        ((GroupContactPresenter) activity.presenter)
                .setGroupMemberSet(activity.userData.getIm_id(), activity.groupId,"no_speaking", uptime);
    }
}
