/*
 * Sends each click to the register activity's onStartClicked along with the view. Because of
 * ButterKnife's DebouncingOnClickListener base, repeat taps in quick succession are dropped rather
 * than forwarded.
 */
package com.zalrolio.module.user.ui.account;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegisterStartClickListener extends DebouncingOnClickListener {
    final RegisterActivity_ViewBinding binding;
    final RegisterActivity activity;

    RegisterStartClickListener(RegisterActivity_ViewBinding registeractivity_viewbinding, RegisterActivity registeractivity) {
        binding = registeractivity_viewbinding;
        activity = registeractivity;
    }

    @Override
    public void doClick(View view) {
        activity.onStartClicked(view);
    }
}
