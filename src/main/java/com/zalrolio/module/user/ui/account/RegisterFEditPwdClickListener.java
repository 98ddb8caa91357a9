/*
 * Forwards each debounced click to the activity's onEditPwdClicked, passing the clicked view. The
 * ButterKnife base class drops rapid repeat taps so the handler runs once per burst.
 */
package com.zalrolio.module.user.ui.account;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegisterFEditPwdClickListener extends DebouncingOnClickListener {
    final RegisterFActivity_ViewBinding binding;
    final RegisterFActivity activity;

    RegisterFEditPwdClickListener(RegisterFActivity_ViewBinding registerfactivity_viewbinding, RegisterFActivity registerfactivity) {
        binding = registerfactivity_viewbinding;
        activity = registerfactivity;
    }

    @Override
    public void doClick(View view) {
        activity.onEditPwdClicked(view);
    }
}
