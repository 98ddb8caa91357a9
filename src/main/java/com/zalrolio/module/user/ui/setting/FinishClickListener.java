/*
 * Debounced click on the device screen's iv_back view, forwarded to
 * DeviceManagementActivity.onViewClicked, which finishes the activity; the view is not passed on.
 */
package com.zalrolio.module.user.ui.setting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FinishClickListener extends DebouncingOnClickListener {
  final DeviceManagementActivity_ViewBinding binding;

  final DeviceManagementActivity activity;

  FinishClickListener(DeviceManagementActivity_ViewBinding binding,
      DeviceManagementActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onViewClicked();
  }
}
