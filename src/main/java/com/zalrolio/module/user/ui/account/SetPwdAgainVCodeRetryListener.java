/*
 * Also forwards debounced clicks to SetPwdAgainActivity.onGetVCodeClicked, the same method the
 * plain code handler calls.
 */
package com.zalrolio.module.user.ui.account;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SetPwdAgainVCodeRetryListener extends DebouncingOnClickListener {
  final SetPwdAgainActivity_ViewBinding binding;
  final SetPwdAgainActivity activity;

  SetPwdAgainVCodeRetryListener(SetPwdAgainActivity_ViewBinding binding,
      SetPwdAgainActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onGetVCodeClicked(view);
  }
}
