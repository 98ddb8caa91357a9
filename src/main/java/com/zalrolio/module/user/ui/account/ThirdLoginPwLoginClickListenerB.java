/*
 * Passes a click on its bound view to ThirdLoginBindActivity.onPWLoginClicked, the same handler as
 * ThirdLoginPwLoginClickListener; repeat clicks are debounced.
 */
package com.zalrolio.module.user.ui.account;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ThirdLoginPwLoginClickListenerB extends DebouncingOnClickListener {
  final ThirdLoginBindActivity_ViewBinding binding;

  final ThirdLoginBindActivity activity;

  ThirdLoginPwLoginClickListenerB(ThirdLoginBindActivity_ViewBinding binding,
      ThirdLoginBindActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View p0) {
    activity.onPWLoginClicked(p0);
  }
}
