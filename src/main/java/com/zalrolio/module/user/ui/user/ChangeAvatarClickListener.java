/*
 * Routes a bound view's click to BigAvatarActivity.onChangeAvatarClicked, passing the view. The
 * Butter Knife debouncing base drops taps that arrive while an earlier one is still being handled.
 */
package com.zalrolio.module.user.ui.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChangeAvatarClickListener extends DebouncingOnClickListener {
    final BigAvatarActivity_ViewBinding binding;
    final BigAvatarActivity activity;

    ChangeAvatarClickListener(BigAvatarActivity_ViewBinding binding, BigAvatarActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onChangeAvatarClicked(view);
    }
}
