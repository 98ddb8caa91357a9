/*
 * Closes the given AppDialog on click, leaving chat data and the popup window untouched.
 */
package com.zalrolio.module_chat.ui;

import android.view.View;

import com.zalrolio.common.widget.dialog.AppDialog;

class DeleteCancelClickListener implements View.OnClickListener{
    final ChatActivity activity;
    final AppDialog dialog;

    DeleteCancelClickListener(ChatActivity activity, AppDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v){
        dialog.dismiss();
    }
}
