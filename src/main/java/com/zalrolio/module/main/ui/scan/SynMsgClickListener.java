/*
 * Debounced click listener that passes each accepted click, with its view, to
 * PCLoginAuthActivity.onSynMsgClicked, keeping the binding and activity given to its constructor.
 */
package com.zalrolio.module.main.ui.scan;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SynMsgClickListener extends DebouncingOnClickListener {
  final PCLoginAuthActivity_ViewBinding binding;

  final PCLoginAuthActivity activity;

  SynMsgClickListener(PCLoginAuthActivity_ViewBinding binding, PCLoginAuthActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View p0) {
    activity.onSynMsgClicked(p0);
  }
}
