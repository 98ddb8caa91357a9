/*
 * Calls the activity's onFinishClicked on each click that passes ButterKnife's debouncing. The
 * view is not forwarded, and quick repeat taps are dropped instead of finishing twice.
 */
package com.zalrolio.module.user.ui.account;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegisterFFinishClickListener extends DebouncingOnClickListener {
    final RegisterFActivity_ViewBinding binding;
    final RegisterFActivity activity;

    RegisterFFinishClickListener(RegisterFActivity_ViewBinding registerfactivity_viewbinding, RegisterFActivity registerfactivity) {
        binding = registerfactivity_viewbinding;
        activity = registerfactivity;
    }

    @Override
    public void doClick(View view) {
        activity.onFinishClicked();
    }
}
