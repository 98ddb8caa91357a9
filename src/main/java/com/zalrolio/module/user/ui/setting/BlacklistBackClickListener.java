/*
 * Forwards a click on the back view to BlacklistActivity.onViewClicked, which finishes the
 * activity. Butterknife's debouncing base class drops rapid repeat clicks.
 */
package com.zalrolio.module.user.ui.setting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BlacklistBackClickListener extends DebouncingOnClickListener {
  final BlacklistActivity_ViewBinding binding;
  final BlacklistActivity activity;

  BlacklistBackClickListener(BlacklistActivity_ViewBinding binding, BlacklistActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked();
  }
}
