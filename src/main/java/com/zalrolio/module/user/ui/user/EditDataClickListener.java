/*
 * Routes a bound view's click to UserDetailActivity.onEditDataClicked with the view, via Butter
 * Knife's debouncing base, which filters out rapid repeated taps.
 */
package com.zalrolio.module.user.ui.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EditDataClickListener extends DebouncingOnClickListener {
    final UserDetailActivity_ViewBinding binding;
    final UserDetailActivity activity;
    EditDataClickListener(UserDetailActivity_ViewBinding binding, UserDetailActivity activity) {
        this.binding = binding; this.activity = activity;
    }
    @Override
    public void doClick(View view) { activity.onEditDataClicked(view); }
}
