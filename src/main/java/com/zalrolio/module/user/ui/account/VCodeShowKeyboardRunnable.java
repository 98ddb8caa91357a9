/*
 * Shows the soft keyboard for the login activity's verification-code view, using the input method
 * service from the activity's context. SHOW_FORCED keeps the keyboard up until it is explicitly
 * hidden.
 */
package com.zalrolio.module.user.ui.account;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

class VCodeShowKeyboardRunnable implements Runnable {
    final LoginActivity activity;

    VCodeShowKeyboardRunnable(LoginActivity loginactivity) {
        activity = loginactivity;
    }

    @Override
    public void run() {
        InputMethodManager imm = (InputMethodManager) activity.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(activity.mViewVCode, InputMethodManager.SHOW_FORCED);
    }
}
