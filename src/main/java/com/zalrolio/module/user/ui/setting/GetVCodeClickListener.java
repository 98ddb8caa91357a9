/*
 * Forwards a debounced click to ResetPwdPActivity.onGetVCodeClicked; the clicked view is not
 * passed on, and a repeat tap before the first is handled is dropped.
 */
package com.zalrolio.module.user.ui.setting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GetVCodeClickListener extends DebouncingOnClickListener {
  final ResetPwdPActivity_ViewBinding binding;

  final ResetPwdPActivity activity;

  GetVCodeClickListener(ResetPwdPActivity_ViewBinding binding, ResetPwdPActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onGetVCodeClicked();
  }
}
