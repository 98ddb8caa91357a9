/*
 * Click handler for the star row that passes each accepted click to UserFragment.onStarClicked.
 * Its debouncing base class drops rapid repeat clicks.
 */
package com.zalrolio.module.user.ui.main.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class StarClickListener extends DebouncingOnClickListener {
  final UserFragment_ViewBinding binding;

  final UserFragment fragment;

  StarClickListener(final UserFragment_ViewBinding binding, final UserFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onStarClicked(view);
  }
}
