/*
 * A debounced click listener that passes each click its base class lets through to
 * LoginAgainActivity.onSwitchClicked, holding the binding that created it.
 */
package com.zalrolio.module.user.ui.account;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SwitchClickListener extends DebouncingOnClickListener {
  final LoginAgainActivity_ViewBinding binding;
  final LoginAgainActivity activity;
  SwitchClickListener(LoginAgainActivity_ViewBinding binding,LoginAgainActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }
  @Override
  public void doClick(View view){
    activity.onSwitchClicked(view);
  }
}
