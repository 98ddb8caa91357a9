/*
 * Binds BindPhoneSetActivity's account label, area code label, phone and code inputs, and the
 * get-code control. Click listeners go on the area code and get-code views, which are kept here so
 * unbind can detach them.
 */
package com.zalrolio.module.user.ui.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrolio.module.user.R;

public class BindPhoneSetActivity_ViewBinding implements Unbinder {
  private BindPhoneSetActivity activity;
  private View vCodeView;
  private View areaCodeView;

  @UiThread
  public BindPhoneSetActivity_ViewBinding(BindPhoneSetActivity activity, View source) {
    this.activity = activity;
    activity.mTvWarmId = Utils.findRequiredViewAsType(source, R.id.tv_warm_id, "field 'mTvWarmId'", TextView.class);
    // The area code label is both a field and a click target, so it is found once, cast for the
    // field, and kept for unbind.
    View view = Utils.findRequiredView(source, R.id.tv_area_code, "field 'mTvAreaCode' and method 'onPWLoginClicked'");
    activity.mTvAreaCode = Utils.castView(view, R.id.tv_area_code, "field 'mTvAreaCode'", TextView.class);
    this.areaCodeView = view;
    view.setOnClickListener(new BindPhoneSetPwLoginClickListener(this, activity));
    activity.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    activity.mEtVCode = Utils.findRequiredViewAsType(source, R.id.et_v_code, "field 'mEtVCode'", EditText.class);
    // The get-code control is handled the same way. The activity also holds it as mTvGetVCode,
    // which the countdown updates.
    view = Utils.findRequiredView(source, R.id.tv_get_v_code, "field 'mTvGetVCode' and method 'onGetVCodeClicked'");
    activity.mTvGetVCode = Utils.castView(view, R.id.tv_get_v_code, "field 'mTvGetVCode'", TextView.class);
    this.vCodeView = view;
    view.setOnClickListener(new BindPhoneSetVCodeClickListener(this, activity));
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call finds activity null and throws.
    BindPhoneSetActivity target = this.activity;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      // Nulling mTvGetVCode here is what makes a later countdown tick return early in
      // updateCountDown.
      this.activity = null;
      target.mTvWarmId = null;
      target.mTvAreaCode = null;
      target.mEtPhone = null;
      target.mEtVCode = null;
      target.mTvGetVCode = null;
      this.areaCodeView.setOnClickListener(null);
      this.areaCodeView = null;
      this.vCodeView.setOnClickListener(null);
      this.vCodeView = null;
    }
  }

}
