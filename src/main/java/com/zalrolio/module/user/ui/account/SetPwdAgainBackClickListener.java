/*
 * Forwards debounced clicks to SetPwdAgainActivity.onBackClicked; the view is not passed on, and
 * rapid repeat taps are dropped.
 */
package com.zalrolio.module.user.ui.account;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SetPwdAgainBackClickListener extends DebouncingOnClickListener {
  final SetPwdAgainActivity_ViewBinding binding;
  final SetPwdAgainActivity activity;

  SetPwdAgainBackClickListener(SetPwdAgainActivity_ViewBinding binding,
      SetPwdAgainActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onBackClicked();
  }
}
