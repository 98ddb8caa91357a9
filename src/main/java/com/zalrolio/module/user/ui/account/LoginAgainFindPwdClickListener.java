/*
 * Debounced click handler for the find-password text of the re-login screen. An accepted click
 * calls onFindPwd, which opens the forgot-password dialog.
 */
package com.zalrolio.module.user.ui.account;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginAgainFindPwdClickListener extends DebouncingOnClickListener {
  final LoginAgainActivity_ViewBinding binding;

  final LoginAgainActivity activity;

  LoginAgainFindPwdClickListener(LoginAgainActivity_ViewBinding binding,
      LoginAgainActivity activity) {
    super();
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onFindPwd();
  }
}
