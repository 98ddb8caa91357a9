/*
 * Relays a click on the bound view to the activity's onSetDescClicked handler with that view. The
 * ButterKnife debouncing base class filters out rapid repeat clicks first.
 */
package com.zalrolio.module_contact.ui.contact;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SetDescClickListener extends DebouncingOnClickListener {
  SetDescClickListener(GroupMSettingActivity_ViewBinding binding, GroupMSettingActivity activity) {
    super();
    this.binding = binding;
    this.activity = activity;
  }

  final GroupMSettingActivity_ViewBinding binding;
  final GroupMSettingActivity activity;

  @Override
  public void doClick(View view) {
    activity.onSetDescClicked(view);
  }
}
