/*
 * Click listener that passes each click that gets through ButterKnife's debouncing to the general
 * settings activity's onGeneralClicked; the binding and activity are fixed at construction.
 */
package com.zalrolio.module.user.ui.setting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GeneralClickListener extends DebouncingOnClickListener {
  final GeneralSettingActivity_ViewBinding binding;

  final GeneralSettingActivity activity;

  GeneralClickListener(GeneralSettingActivity_ViewBinding binding,
      GeneralSettingActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onGeneralClicked();
  }
}
