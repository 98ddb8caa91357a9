/*
 * Sends a click on a SettingActivity view to onhelpClicked. DebouncingOnClickListener drops taps
 * that arrive before its main-thread re-enable post runs, so a double tap gives one call.
 */
package com.zalrolio.module.user.ui.setting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingHelpClickListener extends DebouncingOnClickListener {
  final SettingActivity_ViewBinding binding;

  final SettingActivity activity;

  SettingHelpClickListener(SettingActivity_ViewBinding binding, SettingActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onhelpClicked();
  }
}
