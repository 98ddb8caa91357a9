/*
 * Sends a click on a GeneralSettingActivity view to onChatSytleClicked. DebouncingOnClickListener
 * drops taps that arrive before its main-thread re-enable post runs, so a double tap gives one
 * call.
 */
package com.zalrolio.module.user.ui.setting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GeneralSettingClickListener extends DebouncingOnClickListener {
  final GeneralSettingActivity_ViewBinding binding;

  final GeneralSettingActivity activity;

  GeneralSettingClickListener(GeneralSettingActivity_ViewBinding binding,
      GeneralSettingActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onChatSytleClicked();
  }
}
