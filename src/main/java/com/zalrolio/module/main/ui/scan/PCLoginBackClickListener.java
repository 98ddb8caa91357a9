/*
 * Debounced click listener that passes each accepted click, with its view, to
 * PCLoginAuthActivity.onBackClicked, keeping the binding and activity it was built with.
 */
package com.zalrolio.module.main.ui.scan;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PCLoginBackClickListener extends DebouncingOnClickListener {
  final PCLoginAuthActivity_ViewBinding binding;

  final PCLoginAuthActivity activity;

  PCLoginBackClickListener(PCLoginAuthActivity_ViewBinding binding, PCLoginAuthActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View p0) {
    activity.onBackClicked(p0);
  }
}
