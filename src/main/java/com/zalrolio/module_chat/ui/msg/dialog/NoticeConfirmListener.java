/*
 * Confirm handler for GroupNoticeDialog that sends the trimmed notice to the callback and closes
 * the dialog.
 */
package com.zalrolio.module_chat.ui.msg.dialog;

import android.view.View;

import app.util.InputValidator;

class NoticeConfirmListener implements View.OnClickListener {

    final GroupNoticeDialog dialog;
    final GroupNoticeDialog.NoticeCallback callback;

    NoticeConfirmListener(GroupNoticeDialog dialog, GroupNoticeDialog.NoticeCallback callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        String notice = dialog.views.input.getText().toString().trim();
        // Only InputValidator.validateLength is applied, called with 1500; a rejected notice
        // leaves the dialog open and the callback uncalled.
        boolean valid = InputValidator.validateLength(notice, dialog.context, 1500);
        if (valid) {
            callback.onConfirm(notice);
            dialog.dialog.dismiss();
        }
    }


}
