/*
 * Debounced click handler for the top action button of the re-login screen. It forwards to
 * onGetVCodeClicked, the same password-login path the lower button uses.
 */
package com.zalrolio.module.user.ui.account;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginAgainTopActionClickListener extends DebouncingOnClickListener {
  final LoginAgainActivity_ViewBinding binding;

  final LoginAgainActivity activity;

  LoginAgainTopActionClickListener(LoginAgainActivity_ViewBinding binding,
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
