/*
 * Debounced click handler for the password row of the re-login screen. An accepted click calls
 * onFocusClicked, which opens the keyboard on the password field.
 */
package com.zalrolio.module.user.ui.account;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginAgainFocusClickListener extends DebouncingOnClickListener {
  final LoginAgainActivity_ViewBinding binding;

  final LoginAgainActivity activity;

  LoginAgainFocusClickListener(LoginAgainActivity_ViewBinding binding,
      LoginAgainActivity activity) {
    super();
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onFocusClicked(view);
  }
}
