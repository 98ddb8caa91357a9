/*
 * Forwards a debounced click to ResetPwdPActivity.onActionClicked, passing along the clicked view.
 * Butterknife's base class drops rapid repeat clicks.
 */
package com.zalrolio.module.user.ui.setting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ResetPwdActionClickListener extends DebouncingOnClickListener {
    final ResetPwdPActivity_ViewBinding binding;
    final ResetPwdPActivity activity;

    ResetPwdActionClickListener(ResetPwdPActivity_ViewBinding binding, ResetPwdPActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onActionClicked(view);
    }
}
