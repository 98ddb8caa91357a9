/*
 * Adapter item callback that passes the view and position to ChatListFragment.showSessionMenu,
 * which opens the disturb, pin and delete menu for that row.
 */
package com.zalrolio.module_chat.ui.fragment;

import android.view.View;

import com.zalrolio.module_chat.adapter.SessionAdapter;

class SessionLongClickListener implements SessionAdapter.ItemClickListener {
  final ChatListFragment fragment;

  SessionLongClickListener(ChatListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(View v, int position) {
    fragment.showSessionMenu(v, position);
  }
}
