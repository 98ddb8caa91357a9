/*
 * Click handler for the QR card row that passes each accepted click to
 * UserFragment.onMyQrCardClicked. Its debouncing base class drops rapid repeat clicks.
 */
package com.zalrolio.module.user.ui.main.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class QrCardClickListener extends DebouncingOnClickListener {
  final UserFragment_ViewBinding binding;

  final UserFragment fragment;

  QrCardClickListener(final UserFragment_ViewBinding binding, final UserFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onMyQrCardClicked(view);
  }
}
