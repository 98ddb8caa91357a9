/*
 * Passes debounced clicks to the login activity's onPWLoginClicked with the clicked view. It is
 * one of two listener types on this screen that lead to that same handler.
 */
package com.zalrolio.module.user.ui.account;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginPwLoginButtonListener extends DebouncingOnClickListener {
    final LoginActivity_ViewBinding binding;
    final LoginActivity activity;

    LoginPwLoginButtonListener(LoginActivity_ViewBinding loginactivity_viewbinding, LoginActivity loginactivity) {
        binding = loginactivity_viewbinding;
        activity = loginactivity;
    }

    @Override
    public void doClick(View view) {
        activity.onPWLoginClicked(view);
    }
}
