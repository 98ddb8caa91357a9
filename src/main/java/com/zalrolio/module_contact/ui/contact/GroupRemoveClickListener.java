/*
 * Debounced click handler passing the clicked view to GroupMSettingActivity.onGroupRemoveClicked.
 * The base class ignores clicks that come before its debounce resets.
 */
package com.zalrolio.module_contact.ui.contact;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GroupRemoveClickListener extends DebouncingOnClickListener {
    final GroupMSettingActivity_ViewBinding binding;
    final GroupMSettingActivity activity;

    GroupRemoveClickListener(GroupMSettingActivity_ViewBinding binding, GroupMSettingActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View p0) {
        activity.onGroupRemoveClicked(p0);
    }
}
