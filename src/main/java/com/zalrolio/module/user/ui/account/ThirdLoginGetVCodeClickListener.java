/*
 * Passes a click on its bound view to ThirdLoginBindActivity.onGetVCodeClicked with that view; the
 * Butterknife base class ignores rapid repeat clicks.
 */
package com.zalrolio.module.user.ui.account;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ThirdLoginGetVCodeClickListener extends DebouncingOnClickListener {
  final ThirdLoginBindActivity_ViewBinding binding;

  final ThirdLoginBindActivity activity;

  ThirdLoginGetVCodeClickListener(ThirdLoginBindActivity_ViewBinding binding,
      ThirdLoginBindActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View p0) {
    activity.onGetVCodeClicked(p0);
  }
}
