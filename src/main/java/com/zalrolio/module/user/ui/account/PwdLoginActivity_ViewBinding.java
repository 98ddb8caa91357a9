/*
 * ButterKnife view binding for PwdLoginActivity. The constructor looks up the required views in
 * the source layout, stores them on the activity's fields and attaches a click listener class to
 * each clickable view. It keeps its own references to the clicked views so that unbind can detach
 * their listeners. unbind must be called at most once, after which the activity's bound fields are
 * null.
 */
package com.zalrolio.module.user.ui.account;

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

public class PwdLoginActivity_ViewBinding implements Unbinder {
  private PwdLoginActivity target;

  /**
   * These fields hold only the views that were given listeners, so unbind can clear each one;
   * plain field bindings such as mEtPhoneNumber need no slot here.
   */
  private View viewAreaCode;

  private View viewAction;

  private View viewActionTop;

  private View viewPhone;

  private View viewEditPwd;

  private View viewForgetPwd;

  private View viewPrivacyProtocol;

  private View viewUserProtocol;

  private View viewBack;

  /**
   * Each lookup fails right away if a required id is missing from the layout; the quoted text
   * names the field or method and is used only in that failure message.
   */
  @UiThread
  public PwdLoginActivity_ViewBinding(final PwdLoginActivity target, View source) {
    this.target = target;

    View view;
    target.mEtPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'mEtPhoneNumber'", EditText.class);
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", EditText.class);
    // A view that is both a field and a click target is found once as a plain View, then cast for
    // the field and kept in the matching slot for unbind.
    view = Utils.findRequiredView(source, R.id.tv_area_code, "field 'mTvAreaCode' and method 'onPWLoginClicked'");
    target.mTvAreaCode = Utils.castView(view, R.id.tv_area_code, "field 'mTvAreaCode'", TextView.class);
    viewAreaCode = view;
    view.setOnClickListener(new PwdLoginPwLoginClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.btn_action, "field 'mBtnAction' and method 'onLoginClicked'");
    target.mBtnAction = Utils.castView(view, R.id.btn_action, "field 'mBtnAction'", Button.class);
    viewAction = view;
    // The two login buttons each get their own listener class, though both are described as
    // calling onLoginClicked.
    view.setOnClickListener(new PwdLoginLoginClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.btn_action_top, "field 'mBtnActionTop' and method 'onLoginClicked'");
    target.mBtnActionTop = Utils.castView(view, R.id.btn_action_top, "field 'mBtnActionTop'", Button.class);
    viewActionTop = view;
    view.setOnClickListener(new PwdLoginLoginClickListenerB(this,target));
    target.mRlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'mRlContent'", RelativeLayout.class);
    // rl_phone and rl_edit_pwd are bound only for clicks, so the activity has no field for them.
    view = Utils.findRequiredView(source, R.id.rl_phone, "method 'onFocusPhoneClicked'");
    viewPhone = view;
    view.setOnClickListener(new PwdLoginFocusPhoneClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.rl_edit_pwd, "method 'onFocusPwdClicked'");
    viewEditPwd = view;
    view.setOnClickListener(new PwdLoginFocusPwdClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "method 'onForgetPwd'");
    viewForgetPwd = view;
    view.setOnClickListener(new PwdLoginForgetPwdClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.tv_privacy_protocol, "method 'onPrivacyPClicked'");
    viewPrivacyProtocol = view;
    view.setOnClickListener(new PwdLoginPrivacyClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.tv_user_protocol, "method 'onUserPClicked'");
    viewUserProtocol = view;
    view.setOnClickListener(new PwdLoginUserClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onBackClicked'");
    viewBack = view;
    view.setOnClickListener(new PwdLoginBackClickListener(this,target));
  }

  /**
   * Clears the activity's view fields and detaches every listener set in the constructor, so the
   * views no longer hold this binding or the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    PwdLoginActivity target = this.target;
    // A null target means unbind already ran; a second call throws instead of dereferencing the
    // already-cleared view slots.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPhoneNumber = null;
    target.mEtPassword = null;
    target.mTvAreaCode = null;
    target.mBtnAction = null;
    target.mBtnActionTop = null;
    target.mRlContent = null;

    // Each listener is removed before its slot is nulled; nulling first would lose the only
    // reference to the view.
    viewAreaCode.setOnClickListener(null);
    viewAreaCode = null;
    viewAction.setOnClickListener(null);
    viewAction = null;
    viewActionTop.setOnClickListener(null);
    viewActionTop = null;
    viewPhone.setOnClickListener(null);
    viewPhone = null;
    viewEditPwd.setOnClickListener(null);
    viewEditPwd = null;
    viewForgetPwd.setOnClickListener(null);
    viewForgetPwd = null;
    viewPrivacyProtocol.setOnClickListener(null);
    viewPrivacyProtocol = null;
    viewUserProtocol.setOnClickListener(null);
    viewUserProtocol = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
