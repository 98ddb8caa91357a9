/*
 * Click handler for the settings row that passes each accepted click to
 * UserFragment.onSettingClicked. Its debouncing base class drops rapid repeat clicks.
 */
package com.zalrolio.module.user.ui.main.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingClickListener extends DebouncingOnClickListener {
  final UserFragment_ViewBinding binding;

  final UserFragment fragment;

  SettingClickListener(final UserFragment_ViewBinding binding, final UserFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onSettingClicked(view);
  }
}
