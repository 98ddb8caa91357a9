/*
 * Forwards debounced clicks on the remark row to GroupMSettingActivity.onSetRemarkClicked, and
 * stores the binding reference next to the activity.
 */
package com.zalrolio.module_contact.ui.contact;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SetRemarkClickListener extends DebouncingOnClickListener {
  final GroupMSettingActivity_ViewBinding binding;
  final GroupMSettingActivity target;

  SetRemarkClickListener(GroupMSettingActivity_ViewBinding binding, GroupMSettingActivity target
  ) {
    super();
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onSetRemarkClicked(view);
  }
}
