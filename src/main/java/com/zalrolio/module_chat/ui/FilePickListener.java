/*
 * Click handler on an AppDialog option that asks for storage permission and, once it is granted,
 * opens the activity's file picker.
 */
package com.zalrolio.module_chat.ui;

import app.util.PermissionHelper;

import android.os.Environment;
import android.view.View;

import com.zalrolio.common.widget.dialog.AppDialog;

class FilePickListener implements View.OnClickListener {
    final ChatActivity activity;
    final AppDialog dialog;

    FilePickListener(ChatActivity activity, AppDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        PermissionHelper.requestStoragePermissions(activity).subscribe(granted -> {
            if (granted) {
                // Without mounted external storage the picker is skipped and a "no SD card" toast
                // appears. A denied permission does nothing at all.
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    activity.selectFile();
                } else {
                    activity.showToast("没有SD卡");
                }
            }
        });
        // Runs right after the request is subscribed, so the dialog closes without waiting for the
        // permission answer.
        dialog.dismissDialog();
    }
}
