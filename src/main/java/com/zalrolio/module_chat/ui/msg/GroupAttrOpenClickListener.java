/*
 * Forwards a debounced click to the group attribute screen's onOpenClicked. The base class drops
 * repeat clicks until it re-enables.
 */
package com.zalrolio.module_chat.ui.msg;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GroupAttrOpenClickListener extends DebouncingOnClickListener {


    final GroupAttrActivity_ViewBinding binding;
    final GroupAttrActivity activity;

    GroupAttrOpenClickListener(GroupAttrActivity_ViewBinding binding, GroupAttrActivity activity) {
        this.binding = binding;
        this.activity = activity;

    }

    @Override
    public void doClick(View view) {
        activity.onOpenClicked(view);
    }
}
