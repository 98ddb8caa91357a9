/*
 * Reacts to edits in the reset-password field. Empty text disables both submit and get-code. Other
 * text re-enables get-code when the countdown is idle and lets the activity recompute the submit
 * state.
 */
package com.zalrolio.module.user.ui.setting;

import android.text.Editable;

import app.util.EditTextUtils;

/**
 * 输入框监听器
 */
class ResetPwdNewPwdWatcher implements EditTextUtils.TextChangeListener {

    final ResetPwdActivity activity;

    ResetPwdNewPwdWatcher(ResetPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(final Editable editable) {
        if (editable.length() <= 0) {
            activity.mBtnSubmit.setEnabled(false);
            activity.mTvGetVCode.setEnabled(false);

        } else {
            // A countdown of 60 or 0 counts as idle, so a running countdown at 30 keeps the
            // get-code button unchanged.
            if (activity.countdownSeconds == 60 || activity.countdownSeconds == 0)
                activity.mTvGetVCode.setEnabled(true);
            activity.updateSubmitState();
        }
    }

}
