/*
 * Closes the given AppDialog when the view it is set on is clicked, with no other effect on the
 * chat screen.
 */
package com.zalrolio.module_chat.ui;

import android.view.View;

import com.zalrolio.common.widget.dialog.AppDialog;

class CancelDialogClickListener implements View.OnClickListener {
    final ChatActivity activity;
    final AppDialog dialog;

    CancelDialogClickListener(ChatActivity activity, AppDialog appDialog) {
        this.activity = activity;
        this.dialog = appDialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
