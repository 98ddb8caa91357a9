/*
 * Passes a click on its bound view to PwdLoginActivity.onPrivacyPClicked with that view; the
 * Butterknife base class ignores rapid repeat clicks.
 */
package com.zalrolio.module.user.ui.account;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PwdLoginPrivacyClickListener extends DebouncingOnClickListener {
  final PwdLoginActivity_ViewBinding binding;

  final PwdLoginActivity activity;

  PwdLoginPrivacyClickListener(PwdLoginActivity_ViewBinding binding, PwdLoginActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View p0) {
    activity.onPrivacyPClicked(p0);
  }
}
