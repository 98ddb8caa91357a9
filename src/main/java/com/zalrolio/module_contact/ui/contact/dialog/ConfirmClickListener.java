/*
 * Confirm handler for the description dialog. It reads the trimmed input and checks it against a
 * 300-character limit. Only when that check passes does it hand the text to the callback and close
 * the dialog.
 */
package com.zalrolio.module_contact.ui.contact.dialog;

import app.util.InputValidator;

import android.view.View;

/**
 * 确认点击事件
 *
 */
class ConfirmClickListener implements View.OnClickListener {

    final DescDialog dialog;

    private final DescDialog.DescConfirmListener callback;

    ConfirmClickListener(DescDialog dialog, DescDialog.DescConfirmListener callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        final String desc = dialog.views.inputField.getText().toString().trim();
        // When validation fails, nothing is delivered and the dialog stays open with its text.
        if (InputValidator.validateLength(desc, dialog.context, 300)) {
            callback.onConfirm(desc);
            dialog.dialog.dismiss();
        }
    }
}
