/*
 * Wires SecuritySettingActivity to its layout. The constructor looks up three labels into the
 * activity's fields and attaches a click listener to six views, keeping each view so unbind can
 * detach its listener. unbind clears target first, then the fields and listeners, and a second
 * call throws.
 */
package com.zalrolio.module.user.ui.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrolio.module.user.R;

public class SecuritySettingActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, which uses it to detect a repeated call.
   */
  private SecuritySettingActivity target;

  /**
   * Held only so unbind can remove the listener and drop the reference.
   */
  private View resetPwdView;
  private View deviceLoginView;
  private View updatePhoneView;
  private View passWordView;
  private View warmIdView;
  private View backView;

  @UiThread public SecuritySettingActivity_ViewBinding(final SecuritySettingActivity target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredViewAsType throws if the id is missing from source or the view has another
    // type; the quoted text names the field in that error.
    target.warmIdTv = Utils.findRequiredViewAsType(source, R.id.warm_id_tv, "field 'warmIdTv'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
    target.pwdTv = Utils.findRequiredViewAsType(source, R.id.pwd_tv, "field 'pwdTv'", TextView.class);
    // Each click view follows the same steps: look it up, keep it in its field, then attach a
    // listener built from this binding and target.
    view = Utils.findRequiredView(source, R.id.rl_reset_pwd, "method 'onResetPwdClicked'");
    resetPwdView = view;
    view.setOnClickListener(new ResetPwdClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.device_login_rl, "method 'onViewClicked'");
    deviceLoginView = view;
    view.setOnClickListener(new SecuritySettingViewClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.rl_update_phone, "method 'onUpdatePhone'");
    updatePhoneView = view;
    view.setOnClickListener(new UpdatePhoneClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.passWord_layout, "method 'onPassWordClicked'");
    passWordView = view;
    view.setOnClickListener(new PassWordClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.warm_Id_layout, "method 'onIdClicked'");
    warmIdView = view;
    view.setOnClickListener(new IdClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClicked'");
    backView = view;
    view.setOnClickListener(new BackClickListener2(this,target));
  }

  @Override @CallSuper public void unbind() {
    SecuritySettingActivity target = this.target;
    // Throws on a second unbind because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.warmIdTv = null;
    target.phoneTv = null;
    target.pwdTv = null;

    resetPwdView.setOnClickListener(null);
    resetPwdView = null;
    deviceLoginView.setOnClickListener(null);
    deviceLoginView = null;
    updatePhoneView.setOnClickListener(null);
    updatePhoneView = null;
    passWordView.setOnClickListener(null);
    passWordView = null;
    warmIdView.setOnClickListener(null);
    warmIdView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
