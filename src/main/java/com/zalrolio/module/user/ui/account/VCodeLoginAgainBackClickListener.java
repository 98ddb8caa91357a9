/*
 * Forwards each click to VCodeLoginAgainActivity's onBackClicked along with the clicked view. The
 * ButterKnife debouncing base class discards rapid repeated taps, so the handler runs only once
 * for a quick burst.
 */
package com.zalrolio.module.user.ui.account;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VCodeLoginAgainBackClickListener extends DebouncingOnClickListener {
    final VCodeLoginAgainActivity_ViewBinding binding;
    final VCodeLoginAgainActivity activity;

    VCodeLoginAgainBackClickListener(VCodeLoginAgainActivity_ViewBinding vcodeloginagainactivity_viewbinding, VCodeLoginAgainActivity vcodeloginagainactivity) {
        binding = vcodeloginagainactivity_viewbinding;
        activity = vcodeloginagainactivity;
    }

    @Override
    public void doClick(View view) {
        activity.onBackClicked(view);
    }
}
