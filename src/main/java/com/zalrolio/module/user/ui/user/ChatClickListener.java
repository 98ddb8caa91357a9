/*
 * Routes a bound view's click to UserDetailActivity.onChatClicked with the view. Butter Knife's
 * debouncing base ignores taps that arrive before the previous one is handled.
 */
package com.zalrolio.module.user.ui.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChatClickListener extends DebouncingOnClickListener {
    final UserDetailActivity_ViewBinding binding;
    final UserDetailActivity activity;
    ChatClickListener(UserDetailActivity_ViewBinding binding, UserDetailActivity activity) {
        this.binding = binding; this.activity = activity;
    }
    @Override
    public void doClick(View view) { activity.onChatClicked(view); }
}
