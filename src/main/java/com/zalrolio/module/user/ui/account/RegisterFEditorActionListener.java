/*
 * Lets the keyboard's Done action on this screen's input act like the finish button by calling
 * onFinishClicked.
 */
package com.zalrolio.module.user.ui.account;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class RegisterFEditorActionListener implements TextView.OnEditorActionListener {
    final RegisterFActivity activity;

    RegisterFEditorActionListener(RegisterFActivity registerfactivity) {
        activity = registerfactivity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returning true consumes Done so the default editor handling is skipped, while any other
        // action returns false and is handled normally.
        if (actionId == EditorInfo.IME_ACTION_DONE) { // 点击完成
            activity.onFinishClicked();
            return true;
        }
        return false;
    }
}
