/*
 * Binds the manager screen's header, title, list and add-manager views onto SetManagerActivity and
 * routes clicks on the add entry to a listener. The add view is kept here so that unbind can
 * remove its listener after the activity fields are nulled. A second unbind throws.
 */
package com.zalrolio.module_chat.ui.msg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrolio.module_chat.R;

public class SetManagerActivity_ViewBinding implements Unbinder {
  private SetManagerActivity target;

  /**
   * Kept so that unbind can detach the listener after target.mTvAddManager has been nulled.
   */
  private View addManagerView;

  @UiThread
  public SetManagerActivity_ViewBinding(final SetManagerActivity target, View source) {
    this.target = target;

    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvManagerTitle = Utils.findRequiredViewAsType(source, R.id.tv_manager_title, "field 'mTvManagerTitle'", TextView.class);
    target.mRvManager = Utils.findRequiredViewAsType(source, R.id.rv_manager, "field 'mRvManager'", RecyclerView.class);
    View view;
    // Looked up once and cast, so the same view both fills mTvAddManager and receives the click
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_add_manager, "field 'mTvAddManager' and method 'onAddClicked'");
    target.mTvAddManager = Utils.castView(view, R.id.tv_add_manager, "field 'mTvAddManager'", TextView.class);
    addManagerView = view;
    view.setOnClickListener(new SetManagerAddManagerListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    SetManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeat unbind fails at the guard above.
    this.target = null;

    target.mIvHead = null;
    target.mTvName = null;
    target.mTvManagerTitle = null;
    target.mRvManager = null;
    target.mTvAddManager = null;

    // Detaching the listener stops the view from keeping this binding and the activity reachable.
    addManagerView.setOnClickListener(null);
    addManagerView = null;
  }
}
