/*
 * Connects the signed-in password reset activity to its layout: the constructor fills seven view
 * fields and attaches click listeners to six views, including two action buttons whose
 * descriptions both name onActionClicked. unbind clears the fields and all six listeners, and may
 * run only once.
 */
package com.zalrolio.module.user.ui.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrolio.module.user.R;

public class ResetPwdPActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind nulls it first, so a repeat call throws.
   */
  private ResetPwdPActivity target;

  private View actionTopView;

  private View actionView;

  private View getVCodeView;

  private View vCodeRowView;

  private View passwordRowView;

  private View backView;

  @UiThread
  public ResetPwdPActivity_ViewBinding(ResetPwdPActivity target, View source) {
    this.target = target;

    View view;
    // The content layout, both inputs and the phone hint become fields only, with no click
    // handling.
    target.mRlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'mRlContent'", RelativeLayout.class);
    target.mEtVCode = Utils.findRequiredViewAsType(source, R.id.et_v_code, "field 'mEtVCode'", EditText.class);
    target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "", EditText.class);
    // findRequiredView throws when an id is missing and castView throws when the type is wrong, so
    // layout mismatches show up here at bind time.
    view = Utils.findRequiredView(source, R.id.btn_action_top, "field 'mBtnActionTop' and method 'onActionClicked'");
    target.mBtnActionTop = Utils.castView(view, R.id.btn_action_top, "field 'mBtnActionTop'", Button.class);
    actionTopView = view;
    view.setOnClickListener(new ResetPwdActionClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_action, "field 'mBtnAction' and method 'onActionClicked'");
    target.mBtnAction = Utils.castView(view, R.id.btn_action, "field 'mBtnAction'", Button.class);
    actionView = view;
    // Each action button gets its own listener instance.
    view.setOnClickListener(new ActionClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_get_v_code, "field 'mTvGetVCode' and method 'onGetVCodeClicked'");
    target.mTvGetVCode = Utils.castView(view, R.id.tv_get_v_code, "field 'mTvGetVCode'", TextView.class);
    getVCodeView = view;
    view.setOnClickListener(new GetVCodeClickListener(this, target));
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    // The two row layouts and the back icon get click listeners but no field on the activity.
    view = Utils.findRequiredView(source, R.id.rl_v_code, "method 'onRlVCodeClicked'");
    vCodeRowView = view;
    view.setOnClickListener(new RlVCodeClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rl_password, "method 'onRlPasswordClicked'");
    passwordRowView = view;
    view.setOnClickListener(new RlPasswordClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClicked'");
    backView = view;
    view.setOnClickListener(new BackClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetPwdPActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlContent = null;
    target.mEtVCode = null;
    target.mEtPwd = null;
    target.mBtnActionTop = null;
    target.mBtnAction = null;
    target.mTvGetVCode = null;
    target.mTvPhone = null;

    // Each stored view has its listener removed, so the listeners' references to this binding and
    // to the activity are dropped.
    actionTopView.setOnClickListener(null);
    actionTopView = null;
    actionView.setOnClickListener(null);
    actionView = null;
    getVCodeView.setOnClickListener(null);
    getVCodeView = null;
    vCodeRowView.setOnClickListener(null);
    vCodeRowView = null;
    passwordRowView.setOnClickListener(null);
    passwordRowView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
