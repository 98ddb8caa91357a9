/*
 * Click handler built on Butter Knife's DebouncingOnClickListener, which filters rapid repeat
 * clicks before calling doClick. Each click that gets through calls the activity's
 * onSwitchTypeClicked.
 */
package com.zalrolio.module.user.ui.account;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginAgainSwitchClickListener extends DebouncingOnClickListener {
  final LoginAgainActivity_ViewBinding binding;

  final LoginAgainActivity activity;

  LoginAgainSwitchClickListener(LoginAgainActivity_ViewBinding binding, LoginAgainActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onSwitchTypeClicked();
  }
}
