/*
 * Forwards each debounced click to RegisterSActivity's onSelHeadClicked without the view. It is
 * one of two listener types that lead to that same handler.
 */
package com.zalrolio.module.user.ui.account;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegisterSSelHeadButtonListener extends DebouncingOnClickListener {
    final RegisterSActivity_ViewBinding binding;
    final RegisterSActivity activity;

    RegisterSSelHeadButtonListener(RegisterSActivity_ViewBinding registersactivity_viewbinding, RegisterSActivity registersactivity) {
        binding = registersactivity_viewbinding;
        activity = registersactivity;
    }

    @Override
    public void doClick(View view) {
        activity.onSelHeadClicked();
    }
}
