/*
 * Click listener that dismisses the single AppDialog handed to it at construction, doing nothing
 * else to the chat screen.
 */
package com.zalrolio.module_chat.ui;

import android.view.View;

import com.zalrolio.common.widget.dialog.AppDialog;

class DialogCloseListener implements View.OnClickListener {
    final ChatActivity activity;
    final AppDialog dialog;

    DialogCloseListener(ChatActivity activity, AppDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View view) {
        dialog.dismissDialog();
    }
}
