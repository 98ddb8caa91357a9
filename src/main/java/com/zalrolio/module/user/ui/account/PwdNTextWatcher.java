/*
 * Runs after each edit of the new-password field and hands the result to the activity's button
 * controller. The two earlier callbacks do nothing.
 */
package com.zalrolio.module.user.ui.account;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * The finish buttons are enabled only while the new password holds a non-blank character.
 */
class PwdNTextWatcher implements TextWatcher {
    final SetPwdAgainNActivity activity;

    PwdNTextWatcher(SetPwdAgainNActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Trimming first means text of only spaces, such as "   ", counts as empty and keeps the
        // buttons disabled, while "a " enables them.
        activity.buttonController.setButtonsEnabled(!TextUtils.isEmpty(s.toString().trim()));
    }
}
