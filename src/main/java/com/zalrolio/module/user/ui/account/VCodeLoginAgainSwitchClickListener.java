/*
 * Passes a click on the switch-account view to VCodeLoginAgainActivity.onSwitchClicked with that
 * view; the Butterknife base class ignores rapid repeat clicks.
 */
package com.zalrolio.module.user.ui.account;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VCodeLoginAgainSwitchClickListener extends DebouncingOnClickListener {
  final VCodeLoginAgainActivity_ViewBinding binding;

  final VCodeLoginAgainActivity activity;

  VCodeLoginAgainSwitchClickListener(VCodeLoginAgainActivity_ViewBinding binding,
      VCodeLoginAgainActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View p0) {
    activity.onSwitchClicked(p0);
  }
}
