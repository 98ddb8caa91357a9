/*
 * Calls RegisterSActivity's onSelHeadClicked for each click that passes ButterKnife's debouncing,
 * ignoring the view. Quick repeat taps are dropped so the handler is not run twice.
 */
package com.zalrolio.module.user.ui.account;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegisterSSelHeadClickListener extends DebouncingOnClickListener {
    final RegisterSActivity_ViewBinding binding;
    final RegisterSActivity activity;

    RegisterSSelHeadClickListener(RegisterSActivity_ViewBinding registersactivity_viewbinding, RegisterSActivity registersactivity) {
        binding = registersactivity_viewbinding;
        activity = registersactivity;
    }

    @Override
    public void doClick(View view) {
        activity.onSelHeadClicked();
    }
}
