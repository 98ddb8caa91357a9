/*
 * Handles the confirm click of an AppDialog shown by GeneralSettingActivity. It shows a
 * LoadingDialog with a deleting message and starts a worker thread that runs DeleteRunnable with
 * that loading dialog. Only then does it dismiss the confirmation dialog.
 */
package com.zalrolio.module.user.ui.setting;

import android.view.View;

import com.zalrolio.common.widget.dialog.AppDialog;
import com.zalrolio.common.widget.dialog.LoadingDialog;

class DeleteConfirmListener implements View.OnClickListener {
    final GeneralSettingActivity activity;
    final AppDialog appDialog;

    DeleteConfirmListener(GeneralSettingActivity generalSettingActivity, AppDialog appDialog) {
        this.activity = generalSettingActivity;
        this.appDialog = appDialog;
    }

    @Override
    public void onClick(View v) {
        LoadingDialog dialog = new LoadingDialog(this.activity);
        dialog.setLoadingText("正在删除...");
        dialog.show();
        new Thread(new DeleteRunnable(this, dialog)).start();
        this.appDialog.dismissDialog();
    }
}
