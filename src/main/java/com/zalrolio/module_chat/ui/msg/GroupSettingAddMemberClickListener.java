/*
 * Forwards a debounced click to the group settings screen's onAddMemberClicked. Repeat clicks are
 * dropped by the base class until it re-enables.
 */
package com.zalrolio.module_chat.ui.msg;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GroupSettingAddMemberClickListener extends DebouncingOnClickListener {


    final GroupSettingActivity_ViewBinding binding;
    final GroupSettingActivity activity;

    GroupSettingAddMemberClickListener(GroupSettingActivity_ViewBinding binding, GroupSettingActivity activity) {
        this.binding = binding;
        this.activity = activity;

    }

    @Override
    public void doClick(View view) {
        activity.onAddMemberClicked();
    }
}
