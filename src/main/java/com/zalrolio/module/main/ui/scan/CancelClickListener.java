/*
 * Forwards a click on the bound view to PCLoginAuthActivity, calling onCancelClicked and then
 * onCancelLoginClicked with the same view. ButterKnife's debouncing base class filters rapid
 * repeat clicks before doClick runs.
 */
package com.zalrolio.module.main.ui.scan;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CancelClickListener extends DebouncingOnClickListener {
  final PCLoginAuthActivity_ViewBinding binding;

  final PCLoginAuthActivity activity;

  CancelClickListener(PCLoginAuthActivity_ViewBinding binding, PCLoginAuthActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View p0) {
    activity.onCancelClicked(p0);
    activity.onCancelLoginClicked(p0);
  }
}
