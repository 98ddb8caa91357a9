/*
 * Turns a confirmed name from GroupNameDialog into an update request. The request is sent through
 * the activity's GroupInfoPresenter with the group id converted to a string.
 */
package com.zalrolio.module_chat.ui.msg;

import com.zalrolio.common.bean.ReqUpdateGroup;

import com.zalrolio.module_chat.ui.msg.dialog.GroupNameDialog;
import com.zalrolio.module_chat.ui.msg.group.GroupInfoPresenter;

class GroupNameChangeListener implements GroupNameDialog.GroupNameCallback {
    final GroupSettingActivity activity;

    GroupNameChangeListener(GroupSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(String newName) {
        ReqUpdateGroup reqUpdateGroup = new ReqUpdateGroup();
        // Only the name is set on the request. Unlike the memo listener, no unchanged-value check
        // is made first.
        reqUpdateGroup.setName(newName);
        ((GroupInfoPresenter)(activity.presenter)).updateGroupInfo(reqUpdateGroup, activity.groupId.toString());
    }
}
