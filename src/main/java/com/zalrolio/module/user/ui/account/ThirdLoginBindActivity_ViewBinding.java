/*
 * Connects ThirdLoginBindActivity's fields and click handlers to the views of its layout, in the
 * style of ButterKnife's generated bindings. The constructor looks up every required view by id
 * and casts it into the matching activity field. For the five clickable views, it also keeps its
 * own reference and sets a listener object built with this binding and the target. unbind reverses
 * this: it nulls the activity fields, removes the click listeners and drops the stored views.
 */
package com.zalrolio.module.user.ui.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrolio.common.widget.verifyCode.VerifyCodeView;
import com.zalrolio.module.user.R;

public class ThirdLoginBindActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the bindings as cleared.
   */
  private ThirdLoginBindActivity target;

  /**
   * The view fields are kept only so unbind can remove the click listeners the constructor set.
   */
  private View viewAreaCode;

  private View viewFocus;

  private View viewGetVCode;

  private View viewEditClear;

  private View viewAreaCodeTop;

  @UiThread
  public ThirdLoginBindActivity_ViewBinding(final ThirdLoginBindActivity target, View source) {
    this.target = target;

    View view;
    // The Utils lookups fail with the given description string when an id is missing from source
    // or the view has another type, so layout mismatches surface at bind time.
    target.mEtPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'mEtPhoneNumber'", EditText.class);
    // tv_area_code and tv_area_code_top both name onPWLoginClicked in their descriptions, each
    // with its own listener class.
    view = Utils.findRequiredView(source, R.id.tv_area_code, "field 'mTvAreaCode' and method 'onPWLoginClicked'");
    target.mTvAreaCode = Utils.castView(view, R.id.tv_area_code, "field 'mTvAreaCode'", TextView.class);
    viewAreaCode = view;
    view.setOnClickListener(new ThirdLoginPwLoginClickListener(this, target));
    target.mViewVCode = Utils.findRequiredViewAsType(source, R.id.view_v_code, "field 'mViewVCode'", VerifyCodeView.class);
    view = Utils.findRequiredView(source, R.id.tv_get_v_code, "field 'mTvGetVCode' and method 'onGetVCodeClicked'");
    target.mTvGetVCode = Utils.castView(view, R.id.tv_get_v_code, "field 'mTvGetVCode'", TextView.class);
    viewGetVCode = view;
    view.setOnClickListener(new ThirdLoginGetVCodeClickListener(this, target));
    target.mRlEditPhone = Utils.findRequiredViewAsType(source, R.id.rl_edit_phone, "field 'mRlEditPhone'", RelativeLayout.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_edit_clear, "field 'mIvEditClear' and method 'onSwitchClicked'");
    target.mIvEditClear = Utils.castView(view, R.id.iv_edit_clear, "field 'mIvEditClear'", ImageView.class);
    viewEditClear = view;
    view.setOnClickListener(new ThirdLoginSwitchClickListener(this, target));
    target.mTvPhoneAnim = Utils.findRequiredViewAsType(source, R.id.tv_phone_anim, "field 'mTvPhoneAnim'", TextView.class);
    target.mRlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'mRlContent'", RelativeLayout.class);
    target.mFlCodePhone = Utils.findRequiredViewAsType(source, R.id.fl_code_phone, "field 'mFlCodePhone'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_area_code_top, "field 'mTvAreaCodeTop' and method 'onPWLoginClicked'");
    target.mTvAreaCodeTop = Utils.castView(view, R.id.tv_area_code_top, "field 'mTvAreaCodeTop'", TextView.class);
    viewAreaCodeTop = view;
    view.setOnClickListener(new ThirdLoginPwLoginClickListenerB(this, target));
    // view_focus has no field and is bound only for onFocusClicked.
    view = Utils.findRequiredView(source, R.id.view_focus, "method 'onFocusClicked'");
    viewFocus = view;
    view.setOnClickListener(new ThirdLoginFocusClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    ThirdLoginBindActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPhoneNumber = null;
    target.mTvAreaCode = null;
    target.mViewVCode = null;
    target.mTvGetVCode = null;
    target.mRlEditPhone = null;
    target.mEtPhone = null;
    target.mIvEditClear = null;
    target.mTvPhoneAnim = null;
    target.mRlContent = null;
    target.mFlCodePhone = null;
    target.mTvAreaCodeTop = null;

    // Listeners are removed so the views no longer hold the listener objects built around the
    // activity.
    viewAreaCode.setOnClickListener(null);
    viewAreaCode = null;
    viewGetVCode.setOnClickListener(null);
    viewGetVCode = null;
    viewEditClear.setOnClickListener(null);
    viewEditClear = null;
    viewAreaCodeTop.setOnClickListener(null);
    viewAreaCodeTop = null;
    viewFocus.setOnClickListener(null);
    viewFocus = null;
  }
}
