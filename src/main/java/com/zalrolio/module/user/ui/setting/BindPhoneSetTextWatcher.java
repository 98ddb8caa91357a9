/*
 * Keeps the bind-phone buttons in step with the watched field. Empty text disables both buttons.
 * Other text re-enables the code button when no countdown is running, and enables finish only when
 * the code field holds non-blank text.
 */
package com.zalrolio.module.user.ui.setting;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class BindPhoneSetTextWatcher implements TextWatcher {
    final BindPhoneSetActivity activity;

    BindPhoneSetTextWatcher(BindPhoneSetActivity activity) {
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
            // A countdown value of 60 or 0 counts as idle, so at 45 the code button is left as it
            // is.
            if (activity.countDown == 60 || activity.countDown == 0)
                activity.mTvGetVCode.setEnabled(true);
            if (TextUtils.isEmpty(activity.mEtVCode.getText().toString().trim())) {
                activity.finishButton.setEnabled(false);
            } else {
                activity.finishButton.setEnabled(true);
            }

        } else {
            activity.finishButton.setEnabled(false);
            activity.mTvGetVCode.setEnabled(false);
        }
    }
}
