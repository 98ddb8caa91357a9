/*
 * Routes a bound view's click to BigAvatarActivity.onCloseClicked, passing the view; Butter
 * Knife's debouncing base lets only one of several rapid taps through.
 */
package com.zalrolio.module.user.ui.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CloseClickListener extends DebouncingOnClickListener {
    final BigAvatarActivity_ViewBinding binding;
    final BigAvatarActivity activity;

    CloseClickListener(BigAvatarActivity_ViewBinding binding, BigAvatarActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onCloseClicked(view);
    }
}
