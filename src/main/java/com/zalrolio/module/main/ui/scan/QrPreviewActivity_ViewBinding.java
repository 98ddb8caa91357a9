/*
 * Binds the preview ImageView into QrPreviewActivity.mIvChatBg on construction and clears it on
 * unbind. The null-target check makes a second unbind throw IllegalStateException. No click
 * listeners are set here.
 */
package com.zalrolio.module.main.ui.scan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrolio.module.main.R;

public class QrPreviewActivity_ViewBinding implements Unbinder {
  private QrPreviewActivity target;

  @UiThread
  public QrPreviewActivity_ViewBinding(QrPreviewActivity target, View source) {
    this.target = target;

    target.mIvChatBg = Utils.findRequiredViewAsType(source, R.id.iv_qr_bg, "field 'mIvChatBg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QrPreviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvChatBg = null;
  }
}
