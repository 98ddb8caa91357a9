/*
 * Forwards debounced clicks to GroupSettingActivity.onSelImageClicked, the same handler
 * GroupSettingSelImageClickListener calls, so the two bound views trigger one action.
 */
package com.zalrolio.module_chat.ui.msg;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GroupSettingSelImageAltClickListener extends DebouncingOnClickListener {
  final GroupSettingActivity_ViewBinding binding;
  final GroupSettingActivity activity;

  GroupSettingSelImageAltClickListener(GroupSettingActivity_ViewBinding binding, GroupSettingActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onSelImageClicked();
  }
}
