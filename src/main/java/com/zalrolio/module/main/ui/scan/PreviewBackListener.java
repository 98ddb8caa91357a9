/*
 * Plain, undebounced click listener that finishes the QrPreviewActivity it holds without posting
 * any event.
 */
package com.zalrolio.module.main.ui.scan;

import android.view.View;

class PreviewBackListener implements View.OnClickListener {
  final QrPreviewActivity activity;

  PreviewBackListener(QrPreviewActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View p0) {
    activity.finish();
  }
}
