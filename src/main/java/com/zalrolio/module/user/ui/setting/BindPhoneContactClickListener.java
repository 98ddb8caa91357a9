/*
 * Forwards a debounced tap and the tapped view to BindPhoneActivity.onContactClicked, while the
 * ButterKnife base class drops taps that repeat too quickly.
 */
package com.zalrolio.module.user.ui.setting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BindPhoneContactClickListener extends DebouncingOnClickListener {
  final BindPhoneActivity_ViewBinding binding;
  final BindPhoneActivity activity;
  BindPhoneContactClickListener(BindPhoneActivity_ViewBinding binding, BindPhoneActivity activity) { this.binding = binding; this.activity = activity;}
  @Override public void doClick(View view) {  activity.onContactClicked(view);  }
}
