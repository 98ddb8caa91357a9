/*
 * Click handler for the notice dialog's clear control; it empties the notice input, reaching it
 * through the dialog's shared views holder.
 */
package com.zalrolio.module_chat.ui.msg.dialog;

import android.view.View;

class ClearInputListener implements View.OnClickListener {

    final GroupNoticeDialog dialog;

    ClearInputListener(GroupNoticeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.views.input.setText("");
    }
}
