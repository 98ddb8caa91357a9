/*
 * Forwards a debounced tap and its view to ResetPwdActivity.onGetVCodeClicked, while the
 * ButterKnife base class drops taps that repeat too quickly.
 */
package com.zalrolio.module.user.ui.setting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ResetPwdVCodeClickListener extends DebouncingOnClickListener {
  final ResetPwdActivity_ViewBinding binding;
  final ResetPwdActivity activity;
  ResetPwdVCodeClickListener(ResetPwdActivity_ViewBinding binding, ResetPwdActivity activity) { this.binding = binding; this.activity = activity;}
  @Override public void doClick(View view) {  activity.onGetVCodeClicked(view);  }
}
