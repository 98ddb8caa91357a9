/*
 * On confirmation, dissolves the group whose id is the activity's groupId and then closes the
 * activity; the string passed to onConfirm is not read.
 */
package com.zalrolio.module_chat.ui;

import com.zalrolio.common.utils.helper.GroupMemberHelper;
import com.zalrolio.common.widget.dialog.AppDialog;

class ExitGroupDialogCallback implements AppDialog.ConfirmCallback {
    final ChatActivity activity;

    ExitGroupDialogCallback(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(String str) {
        GroupMemberHelper.dissolveGroup(this.activity.groupId);
        this.activity.finish();
    }
}
