/*
 * Confirm handler for GroupNameDialog: trims the typed name, passes it to the callback and
 * dismisses the dialog only when the input is accepted.
 */
package com.zalrolio.module_chat.ui.msg.dialog;

import android.view.View;

import app.util.InputValidator;

class GroupNameConfirmListener implements View.OnClickListener {

    final GroupNameDialog dialog;
    final int inputType;
    final GroupNameDialog.GroupNameCallback callback;

    GroupNameConfirmListener(GroupNameDialog dialog0, int inputType0, GroupNameDialog.GroupNameCallback callback0) {
        dialog = dialog0;
        inputType = inputType0;
        callback = callback0;
    }

    @Override
    public void onClick(View v) {
        String name = dialog.views.nameInput.getText().toString().trim();
        // An empty group nickname is accepted without validation
        if (inputType == 2 && name.isEmpty()) {
            callback.onConfirm(name);
            dialog.dialog.dismiss();
            return;
        }
        // Every other case must pass InputValidator, called with the value 12; on failure neither
        // the callback nor dismiss runs, so the dialog stays open with the text intact.
        boolean valid = InputValidator.validateNotEmptyAndLength(name, dialog.context, 12);
        if (valid) {
            callback.onConfirm(name);
            dialog.dialog.dismiss();
        }
    }
}
