/*
 * Binds SetPasswordActivity's seven views into its fields and attaches listeners to the back and
 * finish views, which it keeps for unbind. The activity's fields are filled only between this
 * constructor and unbind. unbind runs once, and a second call throws.
 */
package com.zalrolio.module.user.ui.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrolio.module.user.R;

public class SetPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind so a later call is rejected.
   */
  private SetPasswordActivity target;

  private View backView;
  private View finishView;

  @UiThread public SetPasswordActivity_ViewBinding(final SetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent from source or the view is of another
    // type, naming the field in the message.
    target.warmIdTv = Utils.findRequiredViewAsType(source, R.id.warm_id_tv, "field 'warmIdTv'", TextView.class);
    target.pwdTv = Utils.findRequiredViewAsType(source, R.id.pwd_tv, "field 'pwdTv'", TextView.class);
    target.pwdEt = Utils.findRequiredViewAsType(source, R.id.pwd_et, "field 'pwdEt'", EditText.class);
    target.confirmPwdEt = Utils.findRequiredViewAsType(source, R.id.confirm_pwd_et, "field 'confirmPwdEt'", EditText.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.oldPwdLayout = Utils.findRequiredViewAsType(source, R.id.old_pwd_layout, "field 'oldPwdLayout'", LinearLayout.class);
    target.oldPwdEt = Utils.findRequiredViewAsType(source, R.id.old_pwd_et, "field 'oldPwdEt'", EditText.class);
    // The quoted method name appears only in the error raised if the view is missing; clicks go to
    // the listener set below.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new SetPasswordViewClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.btn_finish, "method 'onFinishClicked'");
    finishView = view;
    view.setOnClickListener(new SetPasswordFinishClickListener(this,target));
  }

  @Override @CallSuper public void unbind() {
    SetPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.warmIdTv = null;
    target.pwdTv = null;
    target.pwdEt = null;
    target.confirmPwdEt = null;
    target.titleTv = null;
    target.oldPwdLayout = null;
    target.oldPwdEt = null;

    // Listeners are detached before the references are dropped.
    backView.setOnClickListener(null);
    backView = null;
    finishView.setOnClickListener(null);
    finishView = null;
  }
}
