/*
 * Forwards a debounced click, with its view, to the group settings screen's onMsgDisturbClicked.
 * The base class drops repeat clicks until it re-enables.
 */
package com.zalrolio.module_chat.ui.msg;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GroupSettingMsgDisturbClickListener extends DebouncingOnClickListener {


    final GroupSettingActivity_ViewBinding binding;
    final GroupSettingActivity activity;

    GroupSettingMsgDisturbClickListener(GroupSettingActivity_ViewBinding binding, GroupSettingActivity activity) {
        this.binding = binding;
        this.activity = activity;

    }

    @Override
    public void doClick(View view) {
        activity.onMsgDisturbClicked(view);
    }
}
