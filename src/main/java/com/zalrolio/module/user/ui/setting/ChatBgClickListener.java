/*
 * Forwards a debounced click to onChatBgClicked on the GeneralSettingActivity passed to the
 * constructor. The binding reference is stored next to it, but doClick reads only the activity.
 */
package com.zalrolio.module.user.ui.setting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChatBgClickListener extends DebouncingOnClickListener {
    final GeneralSettingActivity target;
    final GeneralSettingActivity_ViewBinding binding;

    ChatBgClickListener(GeneralSettingActivity_ViewBinding generalSettingActivity_ViewBinding, GeneralSettingActivity generalSettingActivity) {
        this.binding = generalSettingActivity_ViewBinding;
        this.target = generalSettingActivity;
    }

    @Override
    public void doClick(View v) {
        this.target.onChatBgClicked();
    }
}
