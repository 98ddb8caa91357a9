/*
 * Hides the keyboard opened from the nickname field on any touch of the view this listener is
 * attached to. Returning false leaves the touch unconsumed, so that view still handles it
 * normally.
 */
package com.zalrolio.module.user.ui.account;

import android.view.MotionEvent;
import android.view.View;

import app.util.KeyboardUtils;

class RegisterSHideKeyboardTouchListener implements View.OnTouchListener {
    final RegisterSActivity activity;

    RegisterSHideKeyboardTouchListener(RegisterSActivity registersactivity) {
        activity = registersactivity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        KeyboardUtils.hideKeyboard((View) activity.mEtNickname);
        return false;
    }
}
