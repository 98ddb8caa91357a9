/*
 * Calls the activity's onEditPwdClicked with the tapped view. It is one of two listener types
 * leading to that handler, and ButterKnife's debouncing suppresses quick duplicate taps before the
 * call.
 */
package com.zalrolio.module.user.ui.account;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegisterFEditPwdTapListener extends DebouncingOnClickListener {
    final RegisterFActivity_ViewBinding binding;
    final RegisterFActivity activity;

    RegisterFEditPwdTapListener(RegisterFActivity_ViewBinding registerfactivity_viewbinding, RegisterFActivity registerfactivity) {
        binding = registerfactivity_viewbinding;
        activity = registerfactivity;
    }

    @Override
    public void doClick(View view) {
        activity.onEditPwdClicked(view);
    }
}
