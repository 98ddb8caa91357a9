/*
 * Forwards debounced clicks to SetPwdAgainActivity.onGetVCodeClicked, so a burst of quick taps
 * leads to one request.
 */
package com.zalrolio.module.user.ui.account;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SetPwdAgainVCodeClickListener extends DebouncingOnClickListener {
  final SetPwdAgainActivity_ViewBinding binding;
  final SetPwdAgainActivity activity;

  SetPwdAgainVCodeClickListener(SetPwdAgainActivity_ViewBinding binding,
      SetPwdAgainActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onGetVCodeClicked(view);
  }
}
