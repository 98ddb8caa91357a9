/*
 * Debounced listener on the flash toggle. Each accepted click calls QRCodeActivity.onFlushClicked,
 * which flips the button's selected state and label.
 */
package com.zalrolio.module.main.ui.scan;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class QRFlashClickListener extends DebouncingOnClickListener {
  final QRCodeActivity_ViewBinding binding;

  final QRCodeActivity activity;

  QRFlashClickListener(QRCodeActivity_ViewBinding binding, QRCodeActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View p0) {
    activity.onFlushClicked(p0);
  }
}
