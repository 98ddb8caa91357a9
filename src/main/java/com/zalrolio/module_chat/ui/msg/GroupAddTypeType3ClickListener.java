/*
 * Forwards a click on the type-3 add option to GroupAddTypeActivity.onAddType3Clicked and passes
 * the clicked view along; ButterKnife's debouncing base class filters rapid repeat clicks before
 * doClick runs.
 */
package com.zalrolio.module_chat.ui.msg;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GroupAddTypeType3ClickListener extends DebouncingOnClickListener {
  final GroupAddTypeActivity_ViewBinding binding;
  final GroupAddTypeActivity activity;

  GroupAddTypeType3ClickListener(GroupAddTypeActivity_ViewBinding binding, GroupAddTypeActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onAddType3Clicked(view);
  }
}
