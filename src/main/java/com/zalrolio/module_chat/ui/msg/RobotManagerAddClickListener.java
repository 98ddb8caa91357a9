/*
 * Forwards debounced clicks to RobotManagerActivity.onAddClicked and passes the clicked view;
 * ButterKnife's base class filters rapid repeat clicks before doClick runs.
 */
package com.zalrolio.module_chat.ui.msg;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RobotManagerAddClickListener extends DebouncingOnClickListener {
  final RobotManagerActivity_ViewBinding binding;
  final RobotManagerActivity activity;

  RobotManagerAddClickListener(RobotManagerActivity_ViewBinding binding, RobotManagerActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onAddClicked(view);
  }
}
