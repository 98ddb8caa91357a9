/*
 * ButterKnife view binding for RegisterFActivity. It fills mEtPwd and mTvFinish and attaches click
 * listener classes, keeping each clicked view so unbind can detach it. unbind may be called only
 * once.
 */
package com.zalrolio.module.user.ui.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrolio.module.user.R;

public class RegisterFActivity_ViewBinding implements Unbinder {
  private RegisterFActivity target;

  private View viewPwd;

  private View viewFinish;

  private View viewEditPwd;

  @UiThread
  public RegisterFActivity_ViewBinding(final RegisterFActivity target, View source) {
    this.target = target;

    View view;
    // et_pwd is both a field and a click target, so it is found once, cast and kept in viewPwd.
    view = Utils.findRequiredView(source, R.id.et_pwd, "field 'mEtPwd' and method 'onEditPwdClicked'");
    target.mEtPwd = Utils.castView(view, R.id.et_pwd, "field 'mEtPwd'", EditText.class);
    viewPwd = view;
    view.setOnClickListener(new RegisterFEditPwdClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.tv_finish, "field 'mTvFinish' and method 'onFinishClicked'");
    target.mTvFinish = Utils.castView(view, R.id.tv_finish, "field 'mTvFinish'", TextView.class);
    viewFinish = view;
    view.setOnClickListener(new RegisterFFinishClickListener(this,target));
    // rl_edit_pwd is bound only for clicks; its listener is a separate class from the one on
    // et_pwd.
    view = Utils.findRequiredView(source, R.id.rl_edit_pwd, "method 'onEditPwdClicked'");
    viewEditPwd = view;
    view.setOnClickListener(new RegisterFEditPwdTapListener(this,target));
  }

  /**
   * Throws on a second call; otherwise clears the fields, then removes each listener before
   * nulling its slot.
   */
  @Override
  @CallSuper
  public void unbind() {
    RegisterFActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPwd = null;
    target.mTvFinish = null;

    viewPwd.setOnClickListener(null);
    viewPwd = null;
    viewFinish.setOnClickListener(null);
    viewFinish = null;
    viewEditPwd.setOnClickListener(null);
    viewEditPwd = null;
  }
}
