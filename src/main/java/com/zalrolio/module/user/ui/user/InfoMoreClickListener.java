/*
 * Routes a bound view's click to UserDetailActivity.onInfoMoreClicked with the view; the Butter
 * Knife debouncing base filters out rapid repeated taps.
 */
package com.zalrolio.module.user.ui.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InfoMoreClickListener extends DebouncingOnClickListener {
    final UserDetailActivity_ViewBinding binding;
    final UserDetailActivity activity;
    InfoMoreClickListener(UserDetailActivity_ViewBinding binding, UserDetailActivity activity) {
        this.binding = binding; this.activity = activity;
    }
    @Override
    public void doClick(View view) { activity.onInfoMoreClicked(view); }
}
