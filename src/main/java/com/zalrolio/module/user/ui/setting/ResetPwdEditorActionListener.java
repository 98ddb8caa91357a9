/*
 * Lets the keyboard's done action submit the reset-password form directly. Other actions are not
 * handled.
 */
package com.zalrolio.module.user.ui.setting;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import app.util.KeyboardUtils;

/**
 * 处理输入框回车事件
 */
class ResetPwdEditorActionListener implements TextView.OnEditorActionListener {

    final ResetPwdActivity activity;

    ResetPwdEditorActionListener(ResetPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // 回车
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            KeyboardUtils.hideKeyboard(activity.mEtRePwd);
            activity.onSubmitClicked();
            // Returning true marks the action as consumed, so the default done behaviour does not
            // run as well.
            return true;
        }

        // Returning false leaves any other action to the default handling.
        return false;
    }

}
