package com.zalrolio.module.user.ui.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrolio.common.widget.verifyCode.VerifyCodeView;
import com.zalrolio.module.user.R;

/**
 * Binds SetPwdAgainActivity. Both action buttons reach onGetVCodeClicked through separate listener
 * classes.
 */
public class SetPwdAgainActivity_ViewBinding implements Unbinder {
  private SetPwdAgainActivity target;

  private View viewBtnActionTop;

  private View viewBtnAction;

  private View viewIvBack;

  @UiThread
  public SetPwdAgainActivity_ViewBinding(final SetPwdAgainActivity target, View source) {
    this.target = target;

    View view;
    target.mRlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'mRlContent'", RelativeLayout.class);
    // Every view with a click handler is kept in a field so that unbind() can clear its listener.
    view = Utils.findRequiredView(source, R.id.btn_action_top, "field 'mBtnActionTop' and method 'onGetVCodeClicked'");
    target.mBtnActionTop = Utils.castView(view, R.id.btn_action_top, "field 'mBtnActionTop'", Button.class);
    viewBtnActionTop = view;
    view.setOnClickListener(new SetPwdAgainVCodeClickListener(this,target
    ));
    view = Utils.findRequiredView(source, R.id.btn_action, "field 'mBtnAction' and method 'onGetVCodeClicked'");
    target.mBtnAction = Utils.castView(view, R.id.btn_action, "field 'mBtnAction'", Button.class);
    viewBtnAction = view;
    view.setOnClickListener(new SetPwdAgainVCodeRetryListener(this,target
    ));
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", ImageView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mViewVCode = Utils.findRequiredViewAsType(source, R.id.view_v_code, "field 'mViewVCode'", VerifyCodeView.class);
    // iv_back gets only a handler and no field.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClicked'");
    viewIvBack = view;
    view.setOnClickListener(new SetPwdAgainBackClickListener(this,target
    ));
  }

  @Override
  @CallSuper
  public void unbind() {
    SetPwdAgainActivity target = this.target;
    // unbind() is single-use. target is cleared on the first call, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlContent = null;
    target.mBtnActionTop = null;
    target.mBtnAction = null;
    target.mIvHead = null;
    target.mTvPhone = null;
    target.mViewVCode = null;

    // Removing the listeners stops the views from keeping references to this binding and the
    // activity.
    viewBtnActionTop.setOnClickListener(null);
    viewBtnActionTop = null;
    viewBtnAction.setOnClickListener(null);
    viewBtnAction = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
