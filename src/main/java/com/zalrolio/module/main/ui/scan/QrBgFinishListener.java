/*
 * Click listener for the preview's done button. It first posts a qrBgFinish Event carrying the
 * image path on the default EventBus, then finishes the preview activity.
 */
package com.zalrolio.module.main.ui.scan;

import android.view.View;

import com.yuyh.library.imgsel.bean.Event;

import org.greenrobot.eventbus.EventBus;

class QrBgFinishListener implements View.OnClickListener {
  final QrPreviewActivity activity;

  final String imagePath;

  QrBgFinishListener(QrPreviewActivity activity, String imagePath) {
    this.activity = activity;
    this.imagePath = imagePath;
  }

  @Override
  public void onClick(View p0) {
    EventBus.getDefault().post(new Event<String>("qrBgFinish", imagePath));
    activity.finish();
  }
}
