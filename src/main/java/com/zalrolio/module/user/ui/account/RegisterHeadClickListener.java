/*
 * Forwards each click to the register activity's onHeadCicked, passing the view unchanged.
 * ButterKnife's DebouncingOnClickListener base drops repeated taps arriving in quick succession.
 */
package com.zalrolio.module.user.ui.account;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegisterHeadClickListener extends DebouncingOnClickListener {
    final RegisterActivity_ViewBinding binding;
    final RegisterActivity activity;

    RegisterHeadClickListener(RegisterActivity_ViewBinding registeractivity_viewbinding, RegisterActivity registeractivity) {
        binding = registeractivity_viewbinding;
        activity = registeractivity;
    }

    @Override
    public void doClick(View view) {
        activity.onHeadCicked(view);
    }
}
