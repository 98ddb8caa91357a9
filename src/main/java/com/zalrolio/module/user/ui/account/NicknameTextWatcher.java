/*
 * Enables the registration start button only while the nickname field holds at least one
 * non-whitespace character. Any edit to the watched text re-evaluates this.
 */
package com.zalrolio.module.user.ui.account;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class NicknameTextWatcher implements TextWatcher {
    final RegisterActivity activity;

    NicknameTextWatcher(RegisterActivity activity) {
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
        if (s.length() > 0) {
            // The trimmed nickname field is checked in addition to the length, so "   " keeps the
            // button disabled while " Al " enables it. This reads the nickname field itself, not
            // s.
            if (TextUtils.isEmpty(activity.mEtNickname.getText().toString().trim())) {
                activity.mBtnStart.setEnabled(false);
            } else {
                activity.mBtnStart.setEnabled(true);
            }
        } else {
            activity.mBtnStart.setEnabled(false);
        }
    }
}
