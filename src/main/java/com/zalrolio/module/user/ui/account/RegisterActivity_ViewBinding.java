/*
 * ButterKnife view binding for RegisterActivity. The constructor finds the required views, fills
 * the activity's fields and wires four click listener classes, keeping each clicked view for
 * unbind. unbind may run only once and nulls both the fields and the kept views.
 */
package com.zalrolio.module.user.ui.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrolio.module.user.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View viewStart;

  private View viewNickname;

  private View viewEditPwd;

  private View viewHead;

  /**
   * Missing ids throw at once; the quoted strings are used only in that error message.
   */
  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", ImageView.class);
    target.mIvIconCamera = Utils.findRequiredViewAsType(source, R.id.iv_icon_camera, "field 'mIvIconCamera'", ImageView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mEtNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'mEtNickname'", EditText.class);
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", EditText.class);
    // btn_start is both a field and a click target, so it is found once, cast for mBtnStart and
    // kept in viewStart.
    view = Utils.findRequiredView(source, R.id.btn_start, "field 'mBtnStart' and method 'onStartClicked'");
    target.mBtnStart = Utils.castView(view, R.id.btn_start, "field 'mBtnStart'", Button.class);
    viewStart = view;
    view.setOnClickListener(new RegisterStartClickListener(this,target));
    target.mRlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'mRlContent'", RelativeLayout.class);
    // fl_nickname, rl_edit_pwd and fl_head are bound only for clicks and have no field on the
    // activity.
    view = Utils.findRequiredView(source, R.id.fl_nickname, "method 'onFocusNickClicked'");
    viewNickname = view;
    view.setOnClickListener(new RegisterFocusNickClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.rl_edit_pwd, "method 'onFocusPwdClicked'");
    viewEditPwd = view;
    view.setOnClickListener(new RegisterFocusPwdClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.fl_head, "method 'onHeadCicked'");
    viewHead = view;
    view.setOnClickListener(new RegisterHeadClickListener(this,target));
  }

  /**
   * Detaches listeners so the views no longer hold this binding or the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // Guards against a second call, which would otherwise fail on the already-nulled view slots.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvHead = null;
    target.mIvIconCamera = null;
    target.mTvPhone = null;
    target.mEtNickname = null;
    target.mEtPassword = null;
    target.mBtnStart = null;
    target.mRlContent = null;

    // Listener removal must come before the slot is nulled, as the slot is the only reference kept
    // to that view.
    viewStart.setOnClickListener(null);
    viewStart = null;
    viewNickname.setOnClickListener(null);
    viewNickname = null;
    viewEditPwd.setOnClickListener(null);
    viewEditPwd = null;
    viewHead.setOnClickListener(null);
    viewHead = null;
  }
}
