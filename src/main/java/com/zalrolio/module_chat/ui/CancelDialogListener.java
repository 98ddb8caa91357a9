/*
 * Click listener that closes the AppDialog it was built with and leaves the chat screen as it is.
 * Each instance is tied to the one dialog passed to its constructor.
 */
package com.zalrolio.module_chat.ui;

import android.view.View;

import com.zalrolio.common.widget.dialog.AppDialog;

class CancelDialogListener implements View.OnClickListener {
    final ChatActivity activity;
    final AppDialog dialog;

    CancelDialogListener(ChatActivity activity, AppDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismissDialog();
    }
}
