/*
 * Debounced click listener that forwards each accepted click to
 * GroupSettingActivity.onReportClicked. ButterKnife's DebouncingOnClickListener drops further
 * clicks until the main thread's next loop.
 */
package com.zalrolio.module_chat.ui.msg;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ReportClickListener extends DebouncingOnClickListener {
  final GroupSettingActivity_ViewBinding binding;
  final GroupSettingActivity activity;

  ReportClickListener(GroupSettingActivity_ViewBinding binding, GroupSettingActivity activity) {
    super();
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onReportClicked();
  }
}
