/*
 * Makes the keyboard's Done action on RegisterSActivity's input call onFinishClicked, as the
 * finish button does.
 */
package com.zalrolio.module.user.ui.account;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class RegisterSEditorActionListener implements TextView.OnEditorActionListener {
    final RegisterSActivity activity;

    RegisterSEditorActionListener(RegisterSActivity registersactivity) {
        activity = registersactivity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returning true marks Done as handled so default editor processing does not run, while
        // any other action returns false and is processed normally.
        if (actionId == EditorInfo.IME_ACTION_DONE) { // 点击完成
            activity.onFinishClicked();
            return true;
        }
        return false;
    }
}
