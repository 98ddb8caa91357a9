/*
 * Handles confirmation of the memo dialog in GroupSettingActivity. The new text goes to
 * GroupInfoPresenter.setGroupRedPackets for the activity's group, unless it matches the member's
 * current memo.
 */
package com.zalrolio.module_chat.ui.msg;

import app.util.StringUtils;

import com.zalrolio.module_chat.ui.msg.dialog.GroupNameDialog;
import com.zalrolio.module_chat.ui.msg.group.GroupInfoPresenter;

class GroupMemoChangeListener implements GroupNameDialog.GroupNameCallback {
    final GroupSettingActivity activity;

    GroupMemoChangeListener(GroupSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(String content) {
        // Nothing to send when the memo is unchanged
        if ((activity.selfMember.getMemo() == null && StringUtils.isEmpty(content))
                || content.equals(activity.selfMember.getMemo())) {

            // Example: a null memo with empty input returns here, and so does input equal to the
            // stored memo. Input "x" over a null memo is sent.
            return;
        }

        ((GroupInfoPresenter) activity.presenter).setGroupRedPackets(activity.groupId, content);

    }
}
