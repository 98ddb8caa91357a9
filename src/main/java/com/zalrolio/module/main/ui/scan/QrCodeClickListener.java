/*
 * Debounced listener bound to btn_qr_code. Each accepted click calls
 * QRCodeActivity.onQrCodeClicked, which shows the QR code dialog; the clicked view is not passed
 * on.
 */
package com.zalrolio.module.main.ui.scan;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class QrCodeClickListener extends DebouncingOnClickListener {
  final QRCodeActivity_ViewBinding binding;

  final QRCodeActivity activity;

  QrCodeClickListener(QRCodeActivity_ViewBinding binding, QRCodeActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View p0) {
    activity.onQrCodeClicked();
  }
}
