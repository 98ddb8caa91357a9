/*
 * Forwards a search click to the mention picker's onSearchClicked. The debouncing base class drops
 * repeat clicks until it re-enables, so doClick only forwards.
 */
package com.zalrolio.module_chat.ui.msg;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GroupAtSearchClickListener extends DebouncingOnClickListener {


    final GroupAtActivity_ViewBinding binding;
    final GroupAtActivity activity;

    GroupAtSearchClickListener(GroupAtActivity_ViewBinding binding, GroupAtActivity activity) {
        this.binding = binding;
        this.activity = activity;

    }

    @Override
    public void doClick(View view) {
        activity.onSearchClicked(view);
    }
}
