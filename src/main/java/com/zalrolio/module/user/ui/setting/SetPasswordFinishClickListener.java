/*
 * Sends a click on a SetPasswordActivity view to onFinishClicked. DebouncingOnClickListener drops
 * taps that arrive before its main-thread re-enable post runs, so a double tap gives one call.
 */
package com.zalrolio.module.user.ui.setting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SetPasswordFinishClickListener extends DebouncingOnClickListener {
  final SetPasswordActivity_ViewBinding binding;

  final SetPasswordActivity activity;

  SetPasswordFinishClickListener(SetPasswordActivity_ViewBinding binding,
      SetPasswordActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onFinishClicked();
  }
}
