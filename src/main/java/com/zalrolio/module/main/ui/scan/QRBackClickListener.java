/*
 * Debounced listener that QRCodeActivity_ViewBinding sets on iv_back. Each accepted click calls
 * QRCodeActivity.onBackClicked, which finishes the scanner screen.
 */
package com.zalrolio.module.main.ui.scan;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class QRBackClickListener extends DebouncingOnClickListener {
  final QRCodeActivity_ViewBinding binding;

  final QRCodeActivity activity;

  QRBackClickListener(QRCodeActivity_ViewBinding binding, QRCodeActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View p0) {
    activity.onBackClicked(p0);
  }
}
