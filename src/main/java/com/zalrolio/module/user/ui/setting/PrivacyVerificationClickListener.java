/*
 * Forwards a debounced tap on the verification item to
 * PrivacySettingActivity.onVerificationClicked, while the ButterKnife base class drops taps that
 * repeat too quickly.
 */
package com.zalrolio.module.user.ui.setting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PrivacyVerificationClickListener extends DebouncingOnClickListener {
  final PrivacySettingActivity_ViewBinding binding;
  final PrivacySettingActivity activity;
  PrivacyVerificationClickListener(PrivacySettingActivity_ViewBinding binding, PrivacySettingActivity activity) { this.binding = binding; this.activity = activity;}
  @Override public void doClick(View view) {  activity.onVerificationClicked();  }
}
