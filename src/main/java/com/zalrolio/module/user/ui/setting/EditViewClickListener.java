/*
 * Debounced click on the device screen's edit menu, forwarded to
 * DeviceManagementActivity.onEditViewClicked, which toggles edit mode; the view itself is not
 * passed on.
 */
package com.zalrolio.module.user.ui.setting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EditViewClickListener extends DebouncingOnClickListener {
  final DeviceManagementActivity_ViewBinding binding;

  final DeviceManagementActivity activity;

  EditViewClickListener(DeviceManagementActivity_ViewBinding binding,
      DeviceManagementActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onEditViewClicked();
  }
}
