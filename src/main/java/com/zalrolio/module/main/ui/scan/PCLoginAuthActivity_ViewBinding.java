/*
 * Connects PCLoginAuthActivity's layout to its fields and click handlers, and unbind undoes that
 * wiring. The constructor finds each view by id, stores it in an activity field or in this object,
 * and gives it a debounced click listener. unbind clears the activity's fields and detaches each
 * listener through the stored views.
 */
package com.zalrolio.module.main.ui.scan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrolio.module.main.R;

public class PCLoginAuthActivity_ViewBinding implements Unbinder {
  private PCLoginAuthActivity target;

  private View viewSynMsg;

  private View viewLogin;

  private View viewCancelLogin;

  private View viewBack;

  @UiThread
  public PCLoginAuthActivity_ViewBinding(final PCLoginAuthActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the layout lacks the id. tv_syn_msg
    // fills the mTvSynMsg field and also acts as the sync toggle.
    view = Utils.findRequiredView(source, R.id.tv_syn_msg, "field 'mTvSynMsg' and method 'onSynMsgClicked'");
    target.mTvSynMsg = Utils.castView(view, R.id.tv_syn_msg, "field 'mTvSynMsg'", TextView.class);
    viewSynMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSynMsgClicked(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onLoginClicked'");
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginClicked(p0);
      }
    });
    // A single listener on this button calls both handlers, onCancelClicked before
    // onCancelLoginClicked.
    view = Utils.findRequiredView(source, R.id.btn_cancel_login, "method 'onCancelClicked' and method 'onCancelLoginClicked'");
    viewCancelLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClicked(p0);
        target.onCancelLoginClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClicked'");
    viewBack = view;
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
    PCLoginAuthActivity target = this.target;
    // target serves as the bound flag: a second unbind throws here, and nulling it first marks the
    // bindings cleared before any field or listener is released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSynMsg = null;
    target.mTvTitle = null;

    viewSynMsg.setOnClickListener(null);
    viewSynMsg = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewCancelLogin.setOnClickListener(null);
    viewCancelLogin = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
