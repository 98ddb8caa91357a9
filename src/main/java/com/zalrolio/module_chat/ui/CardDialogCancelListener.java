/*
 * Handles the cancel click of an AppDialog shown over ChatActivity. The dialog is fixed at
 * construction, so each instance serves exactly one dialog.
 */
package com.zalrolio.module_chat.ui;

import android.view.View;

import com.zalrolio.common.widget.dialog.AppDialog;

class CardDialogCancelListener implements View.OnClickListener {
    final ChatActivity activity;
    final AppDialog dialog;

    CardDialogCancelListener(ChatActivity activity, AppDialog appDialog) {
        this.activity = activity;
        this.dialog = appDialog;
    }

    @Override
    public void onClick(View v) {
        // Only dismisses the dialog; the activity is left untouched.
        this.dialog.dismiss();
    }
}
