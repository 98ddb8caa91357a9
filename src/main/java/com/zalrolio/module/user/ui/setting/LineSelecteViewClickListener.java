/*
 * Sends a click on a LineSelecteActivity view to onViewClicked. DebouncingOnClickListener drops
 * taps that arrive before its main-thread re-enable post runs, so a double tap gives one call.
 */
package com.zalrolio.module.user.ui.setting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LineSelecteViewClickListener extends DebouncingOnClickListener {
  final LineSelecteActivity_ViewBinding binding;

  final LineSelecteActivity activity;

  LineSelecteViewClickListener(LineSelecteActivity_ViewBinding binding,
      LineSelecteActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked();
  }
}
