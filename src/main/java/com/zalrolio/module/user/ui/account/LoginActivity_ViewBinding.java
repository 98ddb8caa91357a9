/*
 * Wires the login layout to LoginActivity. Each required view is looked up by id, cast to its
 * field type and stored on the activity. Clickable views also get their own listener object and a
 * reference kept here. unbind clears the target, the activity's view fields and every listener,
 * and it can run only once: a second call throws.
 */
package com.zalrolio.module.user.ui.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrolio.common.widget.verifyCode.VerifyCodeView;
import com.zalrolio.module.user.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private LoginActivity target;

  /**
   * Each view* field keeps a clicked view so unbind can detach its listener later.
   */
  private View viewAreaCode;

  private View viewAreaCodeTop;

  private View viewAction;

  private View viewActionTop;

  private View viewEditClear;

  private View viewFocus;

  private View viewSwitchType;

  private View viewPrivacy;

  private View viewUser;

  private View viewQQ;

  private View viewWx;

  private View viewBlog;

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired calls throw when an id is missing, naming the field or method, so a layout
    // without one of these ids fails at bind time.
    target.mEtPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'mEtPhoneNumber'", EditText.class);
    // A view that is both a field and a click target is found once as a plain View and then cast,
    // so one reference serves the field, the saved copy and the listener.
    view = Utils.findRequiredView(source, R.id.tv_area_code, "field 'mTvAreaCode' and method 'onPWLoginClicked'");
    target.mTvAreaCode = Utils.castView(view, R.id.tv_area_code, "field 'mTvAreaCode'", TextView.class);
    viewAreaCode = view;
    view.setOnClickListener(new LoginPwLoginClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_area_code_top, "field 'mTvAreaCodeTop' and method 'onPWLoginClicked'");
    target.mTvAreaCodeTop = Utils.castView(view, R.id.tv_area_code_top, "field 'mTvAreaCodeTop'", TextView.class);
    viewAreaCodeTop = view;
    // Both area-code labels lead to onPWLoginClicked, the country picker, each through its own
    // listener class.
    view.setOnClickListener(new LoginPwLoginButtonListener(this, target));
    target.mViewVCode = Utils.findRequiredViewAsType(source, R.id.view_v_code, "field 'mViewVCode'", VerifyCodeView.class);
    target.mRlEditPhone = Utils.findRequiredViewAsType(source, R.id.rl_edit_phone, "field 'mRlEditPhone'", RelativeLayout.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_edit_clear, "field 'mIvEditClear' and method 'onSwitchClicked'");
    target.mIvEditClear = Utils.castView(view, R.id.iv_edit_clear, "field 'mIvEditClear'", ImageView.class);
    viewEditClear = view;
    view.setOnClickListener(new LoginSwitchClickListener(this, target));
    target.mTvPhoneAnim = Utils.findRequiredViewAsType(source, R.id.tv_phone_anim, "field 'mTvPhoneAnim'", TextView.class);
    target.mRlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'mRlContent'", RelativeLayout.class);
    target.mFlCodePhone = Utils.findRequiredViewAsType(source, R.id.fl_code_phone, "field 'mFlCodePhone'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_action, "field 'mBtnAction' and method 'onGetVCodeClicked'");
    target.mBtnAction = Utils.castView(view, R.id.btn_action, "field 'mBtnAction'", Button.class);
    viewAction = view;
    view.setOnClickListener(new LoginGetVCodeClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_action_top, "field 'mBtnActionTop' and method 'onGetVCodeClicked'");
    target.mBtnActionTop = Utils.castView(view, R.id.btn_action_top, "field 'mBtnActionTop'", Button.class);
    viewActionTop = view;
    // Both action buttons lead to onGetVCodeClicked, so either one sends the code.
    view.setOnClickListener(new LoginVCodeClickListener(this, target));
    // These views have no field on the activity; only the local reference and the listener are
    // set.
    view = Utils.findRequiredView(source, R.id.view_focus, "method 'onFocusClicked'");
    viewFocus = view;
    view.setOnClickListener(new LoginFocusClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_switch_type, "method 'onSwitchTypeClicked'");
    viewSwitchType = view;
    view.setOnClickListener(new LoginSwitchTypeClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_privacy_protocol, "method 'onPrivacyPClicked'");
    viewPrivacy = view;
    view.setOnClickListener(new LoginPrivacyClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_user_protocol, "method 'onUserPClicked'");
    viewUser = view;
    view.setOnClickListener(new LoginUserClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_qq, "method 'onQQLoginClicked'");
    viewQQ = view;
    view.setOnClickListener(new LoginQQClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_wx, "method 'onWxLoginClicked'");
    viewWx = view;
    view.setOnClickListener(new LoginWxClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_blog, "method 'onBlogLoginClicked'");
    viewBlog = view;
    view.setOnClickListener(new LoginBlogClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target into a local before clearing the field, so the activity's fields can still
    // be reached below.
    LoginActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPhoneNumber = null;
    target.mTvAreaCode = null;
    target.mTvAreaCodeTop = null;
    target.mViewVCode = null;
    target.mRlEditPhone = null;
    target.mEtPhone = null;
    target.mIvEditClear = null;
    target.mTvPhoneAnim = null;
    target.mRlContent = null;
    target.mFlCodePhone = null;
    target.mBtnAction = null;
    target.mBtnActionTop = null;

    // Listeners are detached before the references are dropped. Every entry was set by a
    // constructor that throws on a missing view, so none is null here.
    for (View v : new View[]{viewAreaCode, viewAreaCodeTop, viewAction, viewActionTop, viewEditClear, viewFocus,
        viewSwitchType, viewPrivacy, viewUser, viewQQ, viewWx, viewBlog}) {
      v.setOnClickListener(null);
    }
    // Chained assignment nulls six references in one statement; the next line nulls the other six.
    viewAreaCode = viewAreaCodeTop = viewAction = viewActionTop = viewEditClear = viewFocus = null;
    viewSwitchType = viewPrivacy = viewUser = viewQQ = viewWx = viewBlog = null;
  }
}
