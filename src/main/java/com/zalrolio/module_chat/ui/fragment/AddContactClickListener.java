/*
 * Click handler set on the empty-list text by ChatListFragment.updateEmptyView; each click
 * navigates to the /contact/addContact route.
 */
package com.zalrolio.module_chat.ui.fragment;

import android.view.View;

import app.util.Navigator;

class AddContactClickListener implements View.OnClickListener {
  final ChatListFragment fragment;

  AddContactClickListener(ChatListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    Navigator.navigate("/contact/addContact");
  }
}
