/*
 * Calls VCodeLoginAgainActivity's onGetVCodeClicked with the clicked view for each click that
 * survives ButterKnife's debouncing. It is one of two listener types on that screen that lead to
 * this same handler.
 */
package com.zalrolio.module.user.ui.account;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VCodeLoginAgainGetCodeClickListener extends DebouncingOnClickListener {
    final VCodeLoginAgainActivity_ViewBinding binding;
    final VCodeLoginAgainActivity activity;

    VCodeLoginAgainGetCodeClickListener(VCodeLoginAgainActivity_ViewBinding vcodeloginagainactivity_viewbinding, VCodeLoginAgainActivity vcodeloginagainactivity) {
        binding = vcodeloginagainactivity_viewbinding;
        activity = vcodeloginagainactivity;
    }

    @Override
    public void doClick(View view) {
        activity.onGetVCodeClicked(view);
    }
}
