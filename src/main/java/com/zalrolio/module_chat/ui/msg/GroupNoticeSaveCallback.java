/*
 * Confirm handler for the dialog shown when the group notice is cleared. It submits, through the
 * presenter, the value captured when the dialog was built rather than the dialog's text argument,
 * then dismisses the activity's loading indicator.
 */
package com.zalrolio.module_chat.ui.msg;

import com.zalrolio.common.widget.dialog.AppDialog;
import com.zalrolio.module_chat.ui.msg.group.GroupInfoPresenter;

class GroupNoticeSaveCallback implements AppDialog.ConfirmCallback {
    final String groupNotice;
    final GroupNameChangeListener2 parent;

    GroupNoticeSaveCallback(GroupNameChangeListener2 parent, String groupNotice) {
        this.parent = parent;
        this.groupNotice = groupNotice;
    }

    @Override
    public void onGroupNoticeConfirmed(String text) {
        GroupSettingActivity groupSettingActivity = this.parent.activity;
        ((GroupInfoPresenter) groupSettingActivity.presenter).setGroupNickName(groupSettingActivity.groupId.longValue(), this.groupNotice);
        this.parent.activity.dismissLoading();
    }
}
