/*
 * Routes a bound view's click to UserDetailActivity.onHeadClicked, which takes no view argument;
 * the debouncing base filters out rapid repeated taps.
 */
package com.zalrolio.module.user.ui.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HeadClickListener extends DebouncingOnClickListener {
    final UserDetailActivity_ViewBinding binding;
    final UserDetailActivity activity;
    HeadClickListener(UserDetailActivity_ViewBinding binding, UserDetailActivity activity) {
        this.binding = binding; this.activity = activity;
    }
    @Override
    public void doClick(View view) { activity.onHeadClicked(); }
}
