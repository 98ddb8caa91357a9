/*
 * Connects the password reset activity to its layout: the constructor fills seven view fields on
 * the activity and sets click listeners on the area code label, the get-code label and the submit
 * button. unbind clears those fields and listeners and throws if it is called twice.
 */
package com.zalrolio.module.user.ui.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrolio.module.user.R;

public class ResetPwdActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value means the bindings are already
   * cleared.
   */
  private ResetPwdActivity target;

  private View areaCodeView;

  private View getVCodeView;

  private View submitView;

  @UiThread
  public ResetPwdActivity_ViewBinding(ResetPwdActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and castView throws if the view is not a
    // TextView, so layout mismatches fail at bind time.
    view = Utils.findRequiredView(source, R.id.tv_area_code, "field 'mTvAreaCode' and method 'onPWLoginClicked'");
    target.mTvAreaCode = Utils.castView(view, R.id.tv_area_code, "field 'mTvAreaCode'", TextView.class);
    areaCodeView = view;
    view.setOnClickListener(new ResetPwdPwLoginClickListener(this, target));
    // The phone and code inputs get fields only; their behaviour comes from the text-change
    // listeners that the activity adds.
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtVCode = Utils.findRequiredViewAsType(source, R.id.et_v_code, "field 'mEtVCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_v_code, "field 'mTvGetVCode' and method 'onGetVCodeClicked'");
    target.mTvGetVCode = Utils.castView(view, R.id.tv_get_v_code, "field 'mTvGetVCode'", TextView.class);
    getVCodeView = view;
    view.setOnClickListener(new ResetPwdVCodeClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onSubmitClicked'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
    submitView = view;
    view.setOnClickListener(new ResetPwdSubmitClickListener(this, target));
    target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "", EditText.class);
    target.mEtRePwd = Utils.findRequiredViewAsType(source, R.id.et_re_pwd, "", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAreaCode = null;
    target.mEtPhone = null;
    target.mEtVCode = null;
    target.mTvGetVCode = null;
    target.mBtnSubmit = null;
    target.mEtPwd = null;
    target.mEtRePwd = null;

    // Only the three clickable views were stored, so only they have listeners to remove.
    areaCodeView.setOnClickListener(null);
    areaCodeView = null;
    getVCodeView.setOnClickListener(null);
    getVCodeView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
