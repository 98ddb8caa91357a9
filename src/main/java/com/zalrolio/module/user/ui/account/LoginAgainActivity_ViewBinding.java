/*
 * ButterKnife binding for LoginAgainActivity. The constructor finds each required view in source,
 * stores it in the activity's fields, and attaches debounced click listeners that call back into
 * the activity. Clickable views are also kept here so unbind can detach their listeners. unbind
 * nulls the activity's view fields and listeners and can run only once.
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

public class LoginAgainActivity_ViewBinding implements Unbinder {
  private LoginAgainActivity target;

  /**
   * Each of these fields keeps one clickable view so unbind can remove its listener.
   */
  private View view2131427459;

  private View view2131427458;

  private View view2131427943;

  private View view2131428137;

  private View view2131428183;

  private View view2131428184;

  /**
   * findRequiredView throws IllegalStateException if an id is missing from source, so the layout
   * must contain every view listed here. castView fails the same way if a view is not of the
   * declared type.
   */
  @UiThread
  public LoginAgainActivity_ViewBinding(final LoginAgainActivity target, View source) {
    this.target = target;

    View view;
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mRlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'mRlContent'", RelativeLayout.class);
    // The two action buttons get separate listener classes, but both end in onGetVCodeClicked.
    view = Utils.findRequiredView(source, R.id.btn_action_top, "field 'mBtnActionTop' and method 'onGetVCodeClicked'");
    target.mBtnActionTop = Utils.castView(view, R.id.btn_action_top, "field 'mBtnActionTop'", Button.class);
    view2131427459 = view;
    view.setOnClickListener(new LoginAgainTopActionClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_action, "field 'mBtnAction' and method 'onGetVCodeClicked'");
    target.mBtnAction = Utils.castView(view, R.id.btn_action, "field 'mBtnAction'", Button.class);
    view2131427458 = view;
    view.setOnClickListener(new LoginAgainActionClickListener(this, target));
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_edit_pwd, "field 'mRlEditPwd' and method 'onFocusClicked'");
    target.mRlEditPwd = Utils.castView(view, R.id.rl_edit_pwd, "field 'mRlEditPwd'", RelativeLayout.class);
    view2131427943 = view;
    view.setOnClickListener(new LoginAgainFocusClickListener(this, target));
    target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'mEtPwd'", EditText.class);
    target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvNickname'", TextView.class);
    // These three views are only click targets, so no activity field receives them.
    view = Utils.findRequiredView(source, R.id.tv_find_pwd, "method 'onFindPwd'");
    view2131428137 = view;
    view.setOnClickListener(new LoginAgainFindPwdClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_switch_account, "method 'onSwitchClicked'");
    view2131428183 = view;
    view.setOnClickListener(new SwitchClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_switch_type, "method 'onSwitchTypeClicked'");
    view2131428184 = view;
    view.setOnClickListener(new LoginAgainSwitchClickListener(this, target));
  }

  /**
   * Nulling target first makes a second call fail with IllegalStateException before any field is
   * touched. Removing the listeners stops the views from keeping a reference to the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    LoginAgainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPhone = null;
    target.mRlContent = null;
    target.mBtnActionTop = null;
    target.mBtnAction = null;
    target.mIvHead = null;
    target.mRlEditPwd = null;
    target.mEtPwd = null;
    target.mTvNickname = null;

    view2131427459.setOnClickListener(null);
    view2131427459 = null;
    view2131427458.setOnClickListener(null);
    view2131427458 = null;
    view2131427943.setOnClickListener(null);
    view2131427943 = null;
    view2131428137.setOnClickListener(null);
    view2131428137 = null;
    view2131428183.setOnClickListener(null);
    view2131428183 = null;
    view2131428184.setOnClickListener(null);
    view2131428184 = null;
  }
}
