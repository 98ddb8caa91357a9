/*
 * Debounced click handler that hands the clicked view to GroupMSettingActivity.onGroupBanClicked.
 * Clicks that arrive before the debounce resets are dropped.
 */
package com.zalrolio.module_contact.ui.contact;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GroupBanClickListener extends DebouncingOnClickListener {
    final GroupMSettingActivity_ViewBinding binding;
    final GroupMSettingActivity activity;

    GroupBanClickListener(GroupMSettingActivity_ViewBinding binding, GroupMSettingActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View p0) {
        activity.onGroupBanClicked(p0);
    }
}
