/*
 * Disables the submit button through the activity's button helper when the field is empty.
 * Otherwise it lets the activity decide the button state from all its fields.
 */
package com.zalrolio.module.user.ui.setting;

import android.text.Editable;

import app.util.EditTextUtils;

/**
 * 输入框监听器
 */
class ResetPwdPInputWatcher implements EditTextUtils.TextChangeListener {

    final ResetPwdPActivity activity;

    ResetPwdPInputWatcher(ResetPwdPActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(final Editable editable) {
        if (editable.length() <= 0) {
            activity.buttonStateHelper.setEnabled(false);

        } else {
            activity.updateSubmitButton();
        }
    }

}
