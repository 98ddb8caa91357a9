/*
 * Connects RobotManagerActivity's three view fields and sends clicks on tv_add_manager to the
 * activity through a RobotManagerAddClickListener. The constructor finds each required view.
 * unbind clears the fields and the stored target, and detaches that click listener.
 */
package com.zalrolio.module_chat.ui.msg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrolio.module_chat.R;

public class RobotManagerActivity_ViewBinding implements Unbinder {
  private RobotManagerActivity target;

  /**
   * Kept so unbind can remove the listener set here; without it the view would still hold a
   * listener that references the activity.
   */
  private View clickView;

  @UiThread
  public RobotManagerActivity_ViewBinding(RobotManagerActivity target, View source) {
    this.target = target;

    target.mTvManagerTitle = Utils.findRequiredViewAsType(source, R.id.tv_manager_title, "field 'mTvManagerTitle'", TextView.class);
    target.mRvManager = Utils.findRequiredViewAsType(source, R.id.rv_manager, "field 'mRvManager'", RecyclerView.class);
    clickView = Utils.findRequiredView(source, R.id.tv_add_manager, "field 'mTvAddManager' and method 'onAddClicked'");
    target.mTvAddManager = Utils.castView(clickView, R.id.tv_add_manager, "field 'mTvAddManager'", TextView.class);
    clickView.setOnClickListener(new RobotManagerAddClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    RobotManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvManagerTitle = null;
    target.mRvManager = null;
    target.mTvAddManager = null;

    // The listener is detached before the reference is dropped, so later clicks cannot reach an
    // unbound activity.
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
