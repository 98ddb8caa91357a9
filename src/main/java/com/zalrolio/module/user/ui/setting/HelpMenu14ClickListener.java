/*
 * Sends a click on a HelpAndFeedbackActivity view to onMenu14Clicked. DebouncingOnClickListener
 * drops taps that arrive before its main-thread re-enable post runs, so a double tap gives one
 * call.
 */
package com.zalrolio.module.user.ui.setting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HelpMenu14ClickListener extends DebouncingOnClickListener {
  final HelpAndFeedbackActivity_ViewBinding binding;

  final HelpAndFeedbackActivity activity;

  HelpMenu14ClickListener(HelpAndFeedbackActivity_ViewBinding binding,
      HelpAndFeedbackActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onMenu14Clicked();
  }
}
