/*
 * Click handler for the like row that passes each accepted click to UserFragment.onLikeClicked.
 * Its debouncing base class drops rapid repeat clicks.
 */
package com.zalrolio.module.user.ui.main.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LikeClickListener extends DebouncingOnClickListener {
  final UserFragment_ViewBinding binding;

  final UserFragment fragment;

  LikeClickListener(final UserFragment_ViewBinding binding, final UserFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onLikeClicked(view);
  }
}
