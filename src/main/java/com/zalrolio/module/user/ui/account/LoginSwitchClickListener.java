/*
 * Forwards each debounced click to the login activity's onSwitchClicked with the clicked view.
 * Because of ButterKnife's debouncing base class, rapid repeat taps are ignored rather than
 * invoking the handler twice.
 */
package com.zalrolio.module.user.ui.account;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginSwitchClickListener extends DebouncingOnClickListener {
    final LoginActivity_ViewBinding binding;
    final LoginActivity activity;

    LoginSwitchClickListener(LoginActivity_ViewBinding loginactivity_viewbinding, LoginActivity loginactivity) {
        binding = loginactivity_viewbinding;
        activity = loginactivity;
    }

    @Override
    public void doClick(View view) {
        activity.onSwitchClicked(view);
    }
}
