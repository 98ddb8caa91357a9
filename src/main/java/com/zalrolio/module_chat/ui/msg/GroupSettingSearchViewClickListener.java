/*
 * Forwards clicks to GroupSettingActivity.onSearchViewClicked without passing the clicked view;
 * ButterKnife's debouncing base class filters rapid repeat clicks before doClick runs.
 */
package com.zalrolio.module_chat.ui.msg;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GroupSettingSearchViewClickListener extends DebouncingOnClickListener {
  final GroupSettingActivity_ViewBinding binding;
  final GroupSettingActivity activity;

  GroupSettingSearchViewClickListener(GroupSettingActivity_ViewBinding binding, GroupSettingActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onSearchViewClicked();
  }
}
