/*
 * Passes a debounced tap and its view to AboutUsActivity.onTestClicked, relying on the ButterKnife
 * base class to drop taps that repeat too quickly.
 */
package com.zalrolio.module.user.ui.setting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AboutUsTestClickListener extends DebouncingOnClickListener {
  final AboutUsActivity_ViewBinding binding;
  final AboutUsActivity activity;
  AboutUsTestClickListener(AboutUsActivity_ViewBinding binding, AboutUsActivity activity) { this.binding = binding; this.activity = activity;}
  @Override public void doClick(View view) {  activity.onTestClicked(view);  }
}
