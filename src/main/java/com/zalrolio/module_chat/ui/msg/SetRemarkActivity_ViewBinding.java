/*
 * Attaches the back-icon click listener to SetRemarkActivity and removes it again on unbind; no
 * activity fields are bound.
 */
package com.zalrolio.module_chat.ui.msg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrolio.module_chat.R;

public class SetRemarkActivity_ViewBinding implements Unbinder {
  private SetRemarkActivity target;

  /**
   * Kept so that unbind can reach the view after the target reference is cleared.
   */
  private View backView;

  @UiThread
  public SetRemarkActivity_ViewBinding(final SetRemarkActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new SetRemarkBackListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    // Because there are no target fields to null, this guard only prevents a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listener stops the back view from keeping this binding reachable.
    backView.setOnClickListener(null);
    backView = null;
  }
}
