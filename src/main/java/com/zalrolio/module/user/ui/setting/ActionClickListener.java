/*
 * Turns a debounced click into a call to ResetPwdPActivity.onActionClicked and passes the clicked
 * view along, so the activity can tell which view fired.
 */
package com.zalrolio.module.user.ui.setting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ActionClickListener extends DebouncingOnClickListener {
  final ResetPwdPActivity_ViewBinding binding;

  final ResetPwdPActivity activity;

  ActionClickListener(ResetPwdPActivity_ViewBinding binding, ResetPwdPActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onActionClicked(view);
  }
}
