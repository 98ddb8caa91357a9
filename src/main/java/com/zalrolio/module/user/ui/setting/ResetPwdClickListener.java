/*
 * Forwards a debounced click to SecuritySettingActivity.onResetPwdClicked; the clicked view is not
 * passed on, and a repeat tap before the first is handled is dropped.
 */
package com.zalrolio.module.user.ui.setting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ResetPwdClickListener extends DebouncingOnClickListener {
  final SecuritySettingActivity_ViewBinding binding;

  final SecuritySettingActivity activity;

  ResetPwdClickListener(SecuritySettingActivity_ViewBinding binding,
      SecuritySettingActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onResetPwdClicked();
  }
}
