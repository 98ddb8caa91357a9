/*
 * Binds SetPwdAgainNActivity's views and clicks. Both action buttons and the back image get
 * listener objects built from this binding and the activity. The content layout, avatar and
 * password field are only assigned to activity fields. References to the three clickable views are
 * kept, so unbind can detach their listeners after clearing the activity fields. A second unbind
 * throws.
 */
package com.zalrolio.module.user.ui.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrolio.module.user.R;

public class SetPwdAgainNActivity_ViewBinding implements Unbinder {
  private SetPwdAgainNActivity target;

  private View viewBtnActionTop;

  private View viewBtnAction;

  private View viewIvBack;

  @UiThread
  public SetPwdAgainNActivity_ViewBinding(final SetPwdAgainNActivity target, View source) {
    this.target = target;

    View view;
    target.mRlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'mRlContent'", RelativeLayout.class);
    // Both button lookups name onActionClicked. The description strings only feed the error thrown
    // when an id is missing or a view has the wrong type.
    view = Utils.findRequiredView(source, R.id.btn_action_top, "field 'mBtnActionTop' and method 'onActionClicked'");
    target.mBtnActionTop = Utils.castView(view, R.id.btn_action_top, "field 'mBtnActionTop'", Button.class);
    viewBtnActionTop = view;
    view.setOnClickListener(new SetPwdAgainNActionClickListener(this,target
    ));
    view = Utils.findRequiredView(source, R.id.btn_action, "field 'mBtnAction' and method 'onActionClicked'");
    target.mBtnAction = Utils.castView(view, R.id.btn_action, "field 'mBtnAction'", Button.class);
    viewBtnAction = view;
    view.setOnClickListener(new SetPwdAgainNActionRetryListener(this,target
    ));
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", ImageView.class);
    target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'mEtPwd'", EditText.class);
    // The back image has no activity field, so viewIvBack is its only reference.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClicked'");
    viewIvBack = view;
    view.setOnClickListener(new SetPwdAgainBackClickListener2(this,target
    ));
  }

  @Override
  @CallSuper
  public void unbind() {
    SetPwdAgainNActivity target = this.target;
    // A null target means unbind already ran, so this call fails instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlContent = null;
    target.mBtnActionTop = null;
    target.mBtnAction = null;
    target.mIvHead = null;
    target.mEtPwd = null;

    // Detaching the listeners drops the views' hold on objects that reference this binding and the
    // activity.
    viewBtnActionTop.setOnClickListener(null);
    viewBtnActionTop = null;
    viewBtnAction.setOnClickListener(null);
    viewBtnAction = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
