/*
 * Wires QRCodeActivity's views. The constructor looks up the scanner view and the flash button
 * into the activity's fields, and gives each of the four clickable views a debounced listener that
 * forwards to the matching activity method. unbind clears those fields and listeners. A second
 * unbind throws IllegalStateException because target is already null.
 */
package com.zalrolio.module.main.ui.scan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.zalrolio.module.main.R;

public class QRCodeActivity_ViewBinding implements Unbinder {
  private QRCodeActivity target;

  /**
   * The clicked views are kept so that unbind can detach their listeners.
   */
  private View viewFlash;

  private View viewBack;

  private View viewSelImg;

  private View viewQrCode;

  @UiThread
  public QRCodeActivity_ViewBinding(final QRCodeActivity target, View source) {
    this.target = target;

    View view;
    target.mZvCode = Utils.findRequiredViewAsType(source, R.id.zv_code, "field 'mZvCode'", ZXingView.class);
    // One lookup serves both as the mBtnFlash field and as the flash click target.
    view = Utils.findRequiredView(source, R.id.tv_flash, "field 'mBtnFlash' and method 'onFlushClicked'");
    target.mBtnFlash = Utils.castView(view, R.id.tv_flash, "field 'mBtnFlash'", TextView.class);
    viewFlash = view;
    view.setOnClickListener(new QRFlashClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClicked'");
    viewBack = view;
    view.setOnClickListener(new QRBackClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_sel_img, "method 'onSelImgClicked'");
    viewSelImg = view;
    view.setOnClickListener(new SelImgClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_qr_code, "method 'onQrCodeClicked'");
    viewQrCode = view;
    view.setOnClickListener(new QrCodeClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    QRCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mZvCode = null;
    target.mBtnFlash = null;

    viewFlash.setOnClickListener(null);
    viewFlash = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSelImg.setOnClickListener(null);
    viewSelImg = null;
    viewQrCode.setOnClickListener(null);
    viewQrCode = null;
  }
}
