/*
 * Debounced click listener that passes each accepted click, with its view, to
 * PCLogoutActivity.onLogoutClicked, keeping the binding and activity it was built with.
 */
package com.zalrolio.module.main.ui.scan;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LogoutClickListener extends DebouncingOnClickListener {
  final PCLogoutActivity_ViewBinding binding;

  final PCLogoutActivity activity;

  LogoutClickListener(PCLogoutActivity_ViewBinding binding, PCLogoutActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View p0) {
    activity.onLogoutClicked(p0);
  }
}
