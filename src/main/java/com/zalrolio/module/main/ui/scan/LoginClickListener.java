/*
 * Debounced click listener that passes each accepted click, with its view, to
 * PCLoginAuthActivity.onLoginClicked, keeping the binding and activity it was built with.
 */
package com.zalrolio.module.main.ui.scan;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginClickListener extends DebouncingOnClickListener {
  final PCLoginAuthActivity_ViewBinding binding;

  final PCLoginAuthActivity activity;

  LoginClickListener(PCLoginAuthActivity_ViewBinding binding, PCLoginAuthActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View p0) {
    activity.onLoginClicked(p0);
  }
}
