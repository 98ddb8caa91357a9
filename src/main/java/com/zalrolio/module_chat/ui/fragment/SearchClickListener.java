/*
 * Search bar click handler installed by ChatListFragment_ViewBinding. DebouncingOnClickListener
 * filters rapid repeat clicks before doClick forwards the click to
 * ChatListFragment.onSearchClicked.
 */
package com.zalrolio.module_chat.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchClickListener extends DebouncingOnClickListener {
  final ChatListFragment_ViewBinding binding;

  final ChatListFragment fragment;

  SearchClickListener(ChatListFragment_ViewBinding binding, ChatListFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View p0) {
    fragment.onSearchClicked(p0);
  }
}
