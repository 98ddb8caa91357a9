/*
 * Forwards debounced clicks to SetPwdAgainNActivity.onActionClicked along with the clicked view,
 * which the activity receives to handle the click.
 */
package com.zalrolio.module.user.ui.account;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SetPwdAgainNActionClickListener extends DebouncingOnClickListener {
  final SetPwdAgainNActivity_ViewBinding binding;
  final SetPwdAgainNActivity activity;

  SetPwdAgainNActionClickListener(SetPwdAgainNActivity_ViewBinding binding,
      SetPwdAgainNActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onActionClicked(view);
  }
}
