/*
 * Passes a click on its bound view to AreaCodeActivity.onSearchClicked with that view; the
 * Butterknife base class ignores rapid repeat clicks.
 */
package com.zalrolio.module.user.ui.account;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AreaCodeSearchClickListener extends DebouncingOnClickListener {
  final AreaCodeActivity_ViewBinding binding;

  final AreaCodeActivity activity;

  AreaCodeSearchClickListener(AreaCodeActivity_ViewBinding binding, AreaCodeActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View p0) {
    activity.onSearchClicked(p0);
  }
}
