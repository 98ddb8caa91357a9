/*
 * Binds VCodeLoginAgainActivity's view fields to a source layout and wires its click handlers,
 * with unbind undoing both. The constructor looks up each required view by id, casts it to the
 * field's type and attaches debounced listeners to four views: the switch-account text, the top
 * and main action buttons, which both call onGetVCodeClicked, and the back text. Those four views
 * are kept in view1 to view4 so unbind can detach their listeners. unbind may run once per binding
 * and must run on the UI thread like the constructor.
 */
package com.zalrolio.module.user.ui.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrolio.common.widget.verifyCode.VerifyCodeView;
import com.zalrolio.module.user.R;

public class VCodeLoginAgainActivity_ViewBinding implements Unbinder {
  private VCodeLoginAgainActivity target;

  private View view1;

  private View view2;

  private View view3;

  private View view4;

  @UiThread
  public VCodeLoginAgainActivity_ViewBinding(final VCodeLoginAgainActivity target,
      View source) {
    this.target = target;

    View view;
    // Butterknife's required lookups throw when the id is missing from the layout, using the
    // description string to name the field in the error.
    target.mViewVCode = Utils.findRequiredViewAsType(source, R.id.view_v_code, "field 'mViewVCode'", VerifyCodeView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_switch_account, "field 'mTvSwitchAccount' and method 'onSwitchClicked'");
    target.mTvSwitchAccount = Utils.castView(view, R.id.tv_switch_account, "field 'mTvSwitchAccount'", TextView.class);
    // Kept so unbind can remove this listener later.
    view1 = view;
    view.setOnClickListener(new VCodeLoginAgainSwitchClickListener(this, target));
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", ImageView.class);
    target.mRlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'mRlContent'", RelativeLayout.class);
    // The description names both the field and the method, so an error for a missing view reports
    // both uses of it.
    view = Utils.findRequiredView(source, R.id.btn_action_top, "field 'mBtnActionTop' and method 'onGetVCodeClicked'");
    target.mBtnActionTop = Utils.castView(view, R.id.btn_action_top, "field 'mBtnActionTop'", Button.class);
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGetVCodeClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_action, "field 'mBtnAction' and method 'onGetVCodeClicked'");
    target.mBtnAction = Utils.castView(view, R.id.btn_action, "field 'mBtnAction'", Button.class);
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGetVCodeClicked(p0);
      }
    });
    target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvNickname'", TextView.class);
    // The back view has no field on the target and is reachable only through view4.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onBackClicked'");
    view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VCodeLoginAgainActivity target = this.target;
    // A second call finds target null and throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released and makes any later use of them fail fast.
    target.mViewVCode = null;
    target.mTvPhone = null;
    target.mTvSwitchAccount = null;
    target.mIvHead = null;
    target.mRlContent = null;
    target.mBtnActionTop = null;
    target.mBtnAction = null;
    target.mTvNickname = null;

    // The anonymous listeners capture target, so detaching them drops the views' hold on the
    // activity.
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
  }
}
