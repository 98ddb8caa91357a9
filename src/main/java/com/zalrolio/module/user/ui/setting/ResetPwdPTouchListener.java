/*
 * Hides the soft keyboard whenever the watched view is touched, closing both the account keyboard
 * and the system keyboard of the password and code fields.
 */
package com.zalrolio.module.user.ui.setting;

import android.view.MotionEvent;
import android.view.View;

import app.util.KeyboardUtils;
import com.zalrolio.module.user.ui.account.keyboard.AccountNavigator;

class ResetPwdPTouchListener implements View.OnTouchListener {
    final ResetPwdPActivity activity;

    ResetPwdPTouchListener(ResetPwdPActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        AccountNavigator.hideKeyboard(activity);
        KeyboardUtils.hideKeyboard(activity.mEtPwd);
        KeyboardUtils.hideKeyboard(activity.mEtVCode);
        // Returning false leaves the touch unconsumed, so the view's own handling still runs.
        return false;
    }
}
