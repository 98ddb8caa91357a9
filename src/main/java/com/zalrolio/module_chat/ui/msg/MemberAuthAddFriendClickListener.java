/*
 * Debounced click listener that passes the tapped view straight to MemberAuthActivity's
 * onAddFriendClicked, so a fast double tap triggers it once.
 */
package com.zalrolio.module_chat.ui.msg;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MemberAuthAddFriendClickListener extends DebouncingOnClickListener {
    final MemberAuthActivity activity;
    final MemberAuthActivity_ViewBinding binding;

    MemberAuthAddFriendClickListener(MemberAuthActivity_ViewBinding binding, MemberAuthActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View p0) {
        this.activity.onAddFriendClicked(p0);
    }
}
