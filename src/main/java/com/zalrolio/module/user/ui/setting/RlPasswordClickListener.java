/*
 * Forwards a debounced click to ResetPwdPActivity.onRlPasswordClicked; the clicked view is not
 * passed on, and a second tap before the first is handled is ignored.
 */
package com.zalrolio.module.user.ui.setting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RlPasswordClickListener extends DebouncingOnClickListener {
  final ResetPwdPActivity_ViewBinding binding;

  final ResetPwdPActivity activity;

  RlPasswordClickListener(ResetPwdPActivity_ViewBinding binding, ResetPwdPActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onRlPasswordClicked();
  }
}
