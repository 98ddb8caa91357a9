/*
 * Forwards a debounced tap on the add-friend view to the contact detail activity's
 * onAddFriendClicked, passing the tapped view along.
 */
package com.zalrolio.module_contact.ui.contact;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * 联系人详情明细中的“添加好友”点击监听器
 */
class ContactDetailAddFriendListener extends DebouncingOnClickListener {
  final ContactDetailActivity_ViewBinding binding;
  final ContactDetailActivity activity;

  ContactDetailAddFriendListener(ContactDetailActivity_ViewBinding binding,
      ContactDetailActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // Runs only for taps that the ButterKnife base class lets through after filtering rapid repeat
    // taps.
    activity.onAddFriendClicked(view);
  }
}
