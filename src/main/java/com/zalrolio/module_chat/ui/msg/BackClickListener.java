/*
 * Debounced click handler that passes a click on its view to GroupSettingActivity.onBackClicked,
 * keeping the binding and activity it was built with.
 */
package com.zalrolio.module_chat.ui.msg;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackClickListener extends DebouncingOnClickListener {
  final GroupSettingActivity_ViewBinding binding;

  final GroupSettingActivity activity;

  BackClickListener(GroupSettingActivity_ViewBinding binding, GroupSettingActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onBackClicked();
  }
}
