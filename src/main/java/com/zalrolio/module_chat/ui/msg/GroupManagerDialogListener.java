/*
 * When the app dialog confirms, hides the group manager screen's loading indicator, ignoring the
 * confirm content.
 */
package com.zalrolio.module_chat.ui.msg;

import com.zalrolio.common.widget.dialog.AppDialog;

class GroupManagerDialogListener implements AppDialog.OnConfirmListener {


    final GroupManagerActivity activity;

    GroupManagerDialogListener(GroupManagerActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onConfirm(String content) {
        activity.dismissLoading();
    }
}
