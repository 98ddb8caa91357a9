/*
 * Click handler that closes the settings screen's clear-chat dialog; clearChatDialog must already
 * exist when it runs.
 */
package com.zalrolio.module_chat.ui.msg;

import android.view.View;

class GroupSettingBackClickListener implements View.OnClickListener {
    final GroupSettingActivity activity;

    GroupSettingBackClickListener(GroupSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View p0) {
        this.activity.clearChatDialog.dismiss();
    }
}
