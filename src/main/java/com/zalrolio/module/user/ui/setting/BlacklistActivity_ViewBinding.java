/*
 * Binds BlacklistActivity's result list and its back button. The back button listener is kept so
 * unbind can detach it.
 */
package com.zalrolio.module.user.ui.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrolio.module.user.R;

public class BlacklistActivity_ViewBinding implements Unbinder {
  private BlacklistActivity activity;
  private View backView;

  @UiThread
  public BlacklistActivity_ViewBinding(BlacklistActivity activity, View source) {
    this.activity = activity;
    activity.mRvResult = Utils.findRequiredViewAsType(source, R.id.rv_result, "field 'mRvResult'", RecyclerView.class);
    View view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    this.backView = view;
    view.setOnClickListener(new BlacklistBackClickListener(this, activity));
  }

  @Override
  @CallSuper
  public void unbind() {
    BlacklistActivity target = this.activity;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.activity = null;
      target.mRvResult = null;
      this.backView.setOnClickListener(null);
      this.backView = null;
    }
  }

}
