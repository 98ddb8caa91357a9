/*
 * Confirm handler for the group-name dialog. It takes the trimmed input and checks it against a
 * 12-character limit. Only when that check passes does it pass the name to the callback and
 * dismiss the dialog.
 */
package com.zalrolio.module_contact.ui.contact.dialog;

import app.util.InputValidator;

import android.view.View;

/**
 * 确定点击事件
 *
 */
class GroupConfirmClickListener implements View.OnClickListener {

    final GroupNameDialog dialog;

    private final GroupNameDialog.GroupNameListener callback;

    GroupConfirmClickListener(GroupNameDialog dialog, GroupNameDialog.GroupNameListener callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        String groupName = dialog.views.inputField.getText().toString().trim();
        // A failed check leaves the dialog open with the text untouched.
        if (InputValidator.validateLength(groupName, dialog.context, 12)) {
            callback.onConfirm(groupName);
            dialog.dialog.dismiss();
        }
    }
}
