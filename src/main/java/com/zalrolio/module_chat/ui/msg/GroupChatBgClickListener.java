/*
 * Debounced click listener that forwards each accepted click to
 * GroupSettingActivity.onSelChatBgClicked; doClick uses only the activity, not the binding.
 */
package com.zalrolio.module_chat.ui.msg;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Class:GroupChatBgClickListener 作用:设置群组聊天背景
 */
class GroupChatBgClickListener extends DebouncingOnClickListener {
    final GroupSettingActivity_ViewBinding binding;
    final GroupSettingActivity activity;

    GroupChatBgClickListener(GroupSettingActivity_ViewBinding binding, GroupSettingActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onSelChatBgClicked();
    }
}
