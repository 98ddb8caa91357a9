/*
 * Runs after each edit of the re-login password field and hands the result to the activity's
 * button helper. The two earlier callbacks do nothing.
 */
package com.zalrolio.module.user.ui.account;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * The login buttons are enabled only while the password holds a non-blank character.
 */
class PwdTextWatcher implements TextWatcher {
    final LoginAgainActivity activity;

    PwdTextWatcher(LoginAgainActivity activity) {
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
        // Trimming first means text of only spaces counts as empty, so "  " keeps the buttons
        // disabled while " x" enables them.
        activity.buttonHelper.setButtonsEnabled(!TextUtils.isEmpty(s.toString().trim()));
    }
}
