/*
 * Asks the input method service, taken from the activity's context, to show the soft keyboard for
 * the login activity's verification-code view. SHOW_FORCED keeps the keyboard open until it is
 * explicitly hidden.
 */
package com.zalrolio.module.user.ui.account;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

class LoginShowKeyboardRunnable implements Runnable {
    final LoginActivity activity;

    LoginShowKeyboardRunnable(LoginActivity loginactivity) {
        activity = loginactivity;
    }

    @Override
    public void run() {
        InputMethodManager imm = (InputMethodManager) activity.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(activity.mViewVCode, InputMethodManager.SHOW_FORCED);
    }
}
