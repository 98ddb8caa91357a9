/*
 * Debounced click handler bound by SetPwdAgainNActivity_ViewBinding. An accepted click calls the
 * activity's onBackClicked, so quick repeated taps trigger it only once.
 */
package com.zalrolio.module.user.ui.account;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SetPwdAgainBackClickListener2 extends DebouncingOnClickListener {
  final SetPwdAgainNActivity_ViewBinding binding;

  final SetPwdAgainNActivity activity;

  SetPwdAgainBackClickListener2(SetPwdAgainNActivity_ViewBinding binding,
      SetPwdAgainNActivity activity) {
    super();
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onBackClicked();
  }
}
