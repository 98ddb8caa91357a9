/*
 * Also forwards debounced clicks to SetPwdAgainNActivity.onActionClicked, so this handler and the
 * action handler lead to the same method.
 */
package com.zalrolio.module.user.ui.account;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SetPwdAgainNActionRetryListener extends DebouncingOnClickListener {
  final SetPwdAgainNActivity_ViewBinding binding;
  final SetPwdAgainNActivity activity;

  SetPwdAgainNActionRetryListener(SetPwdAgainNActivity_ViewBinding binding,
      SetPwdAgainNActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onActionClicked(view);
  }
}
