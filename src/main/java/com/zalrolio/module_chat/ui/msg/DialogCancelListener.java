/*
 * Cancel button of a SingleSettingActivity dialog. It only dismisses the dialog, so no chat data
 * changes.
 */
package com.zalrolio.module_chat.ui.msg;

import android.view.View;

import com.zalrolio.common.widget.dialog.AppDialog;

class DialogCancelListener implements View.OnClickListener {
    final SingleSettingActivity activity;
    final AppDialog dialog;

    DialogCancelListener(SingleSettingActivity activity, AppDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
