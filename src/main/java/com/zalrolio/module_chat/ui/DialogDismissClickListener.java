/*
 * Closes the given AppDialog when clicked, with no other change to the chat state.
 */
package com.zalrolio.module_chat.ui;

import android.view.View;

import com.zalrolio.common.widget.dialog.AppDialog;

class DialogDismissClickListener implements View.OnClickListener{
    final ChatActivity activity;
    final AppDialog dialog;

    DialogDismissClickListener(ChatActivity activity, AppDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v){
        dialog.dismiss();
    }
}
