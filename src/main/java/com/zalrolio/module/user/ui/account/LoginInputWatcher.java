/*
 * Keeps the login screen's button state and clear icon in step with the phone input: non-empty
 * text shows the clear icon and may enable the buttons, and empty text disables them and hides the
 * icon.
 */
package com.zalrolio.module.user.ui.account;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class LoginInputWatcher implements TextWatcher {
    final LoginActivity activity;

    LoginInputWatcher(LoginActivity loginactivity) {
        activity = loginactivity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() > 0) {
            // Only a countdown value of 60 or 0 re-enables the buttons. At a value in between,
            // such as 42, typing leaves the button state untouched.
            if (activity.countdownSeconds == 60 || activity.countdownSeconds == 0) {
                activity.countdownButton.setButtonsEnabled(true);
            }
            activity.mIvEditClear.setVisibility(View.VISIBLE);
        } else {
            // Empty input disables the buttons whatever the countdown value is.
            activity.countdownButton.setButtonsEnabled(false);
            activity.mIvEditClear.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
