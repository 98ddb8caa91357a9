/*
 * Turns a debounced click into a call to ResetPwdPActivity.onBackClicked; the clicked view is not
 * passed on, and a repeat tap arriving before the first is handled is dropped.
 */
package com.zalrolio.module.user.ui.setting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackClickListener extends DebouncingOnClickListener {
  final ResetPwdPActivity_ViewBinding binding;

  final ResetPwdPActivity activity;

  BackClickListener(ResetPwdPActivity_ViewBinding binding, ResetPwdPActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onBackClicked();
  }
}
