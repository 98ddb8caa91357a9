/*
 * Confirm button of the clear-chat dialog in SingleSettingActivity. It queues a ClearChatTask on
 * TaskExecutor and dismisses the dialog at once, without waiting for the deletion to finish.
 */
package com.zalrolio.module_chat.ui.msg;

import android.view.View;

import app.util.TaskExecutor;

import com.zalrolio.common.widget.dialog.AppDialog;

class ClearChatClickListener implements View.OnClickListener {
    final SingleSettingActivity activity;
    final AppDialog dialog;

    ClearChatClickListener(SingleSettingActivity activity, AppDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
       TaskExecutor.execute(new ClearChatTask(this));
       dialog.dismiss();
    }
}
