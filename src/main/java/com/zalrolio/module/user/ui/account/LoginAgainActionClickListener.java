/*
 * Debounced click handler for the lower action button of the re-login screen. Each click it
 * accepts goes to onGetVCodeClicked, the password-login path.
 */
package com.zalrolio.module.user.ui.account;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginAgainActionClickListener extends DebouncingOnClickListener {
  final LoginAgainActivity_ViewBinding binding;

  final LoginAgainActivity activity;

  LoginAgainActionClickListener(LoginAgainActivity_ViewBinding binding,
      LoginAgainActivity activity) {
    super();
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onGetVCodeClicked(view);
  }
}
