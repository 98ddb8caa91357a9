/*
 * Click handler for the share row that passes each accepted click to UserFragment.onShareClicked.
 * Its debouncing base class drops rapid repeat clicks.
 */
package com.zalrolio.module.user.ui.main.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShareClickListener extends DebouncingOnClickListener {
  final UserFragment_ViewBinding binding;

  final UserFragment fragment;

  ShareClickListener(final UserFragment_ViewBinding binding, final UserFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onShareClicked(view);
  }
}
