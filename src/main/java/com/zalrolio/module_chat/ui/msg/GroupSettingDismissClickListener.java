/*
 * Click handler that only closes the activity's quit-group dialog and leaves group membership
 * unchanged.
 */
package com.zalrolio.module_chat.ui.msg;

import android.view.View;

class GroupSettingDismissClickListener implements View.OnClickListener {
    final GroupSettingActivity activity;

    GroupSettingDismissClickListener(GroupSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.quitGroupDialog.dismiss();
    }
}
