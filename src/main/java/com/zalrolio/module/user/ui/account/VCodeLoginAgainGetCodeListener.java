/*
 * Passes debounced clicks to VCodeLoginAgainActivity's onGetVCodeClicked along with the view.
 * Because of the ButterKnife base class, a rapid double tap results in a single call to the
 * handler.
 */
package com.zalrolio.module.user.ui.account;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VCodeLoginAgainGetCodeListener extends DebouncingOnClickListener {
    final VCodeLoginAgainActivity_ViewBinding binding;
    final VCodeLoginAgainActivity activity;

    VCodeLoginAgainGetCodeListener(VCodeLoginAgainActivity_ViewBinding vcodeloginagainactivity_viewbinding, VCodeLoginAgainActivity vcodeloginagainactivity) {
        binding = vcodeloginagainactivity_viewbinding;
        activity = vcodeloginagainactivity;
    }

    @Override
    public void doClick(View view) {
        activity.onGetVCodeClicked(view);
    }
}
