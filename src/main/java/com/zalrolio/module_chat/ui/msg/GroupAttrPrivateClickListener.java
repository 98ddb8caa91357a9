/*
 * Forwards a debounced click to the group attribute screen's onPrivateClicked. The base class
 * drops repeat clicks until it re-enables.
 */
package com.zalrolio.module_chat.ui.msg;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GroupAttrPrivateClickListener extends DebouncingOnClickListener {


    final GroupAttrActivity_ViewBinding binding;
    final GroupAttrActivity activity;

    GroupAttrPrivateClickListener(GroupAttrActivity_ViewBinding binding, GroupAttrActivity activity) {
        this.binding = binding;
        this.activity = activity;

    }

    @Override
    public void doClick(View view) {
        activity.onPrivateClicked(view);
    }
}
