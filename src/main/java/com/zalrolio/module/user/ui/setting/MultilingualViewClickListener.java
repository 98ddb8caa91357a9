/*
 * Sends a click on a MultilingualActivity view to onViewClicked. DebouncingOnClickListener drops
 * taps that arrive before its main-thread re-enable post runs, so a double tap gives one call.
 */
package com.zalrolio.module.user.ui.setting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MultilingualViewClickListener extends DebouncingOnClickListener {
  final MultilingualActivity_ViewBinding binding;

  final MultilingualActivity activity;

  MultilingualViewClickListener(MultilingualActivity_ViewBinding binding,
      MultilingualActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked();
  }
}
