/*
 * Debounced click handler that passes the clicked view to GroupMSettingActivity.onAdminClicked.
 * The DebouncingOnClickListener base drops further clicks that arrive before its debounce resets.
 */
package com.zalrolio.module_contact.ui.contact;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AdminClickListener extends DebouncingOnClickListener {
    final GroupMSettingActivity_ViewBinding binding;
    final GroupMSettingActivity activity;

    AdminClickListener(GroupMSettingActivity_ViewBinding binding, GroupMSettingActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View p0) {
        activity.onAdminClicked(p0);
    }
}
