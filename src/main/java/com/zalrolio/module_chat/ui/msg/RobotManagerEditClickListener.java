/*
 * Enters edit mode: sets the activity's enabled flag, adds the right-hand view, then rebinds all
 * rows so each shows its delete icon.
 */
package com.zalrolio.module_chat.ui.msg;

import android.view.View;

class RobotManagerEditClickListener implements View.OnClickListener {
  final RobotManagerActivity activity;

  RobotManagerEditClickListener(RobotManagerActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.enabled = true;
    activity.addRightView();
    activity.adapter.notifyDataSetChanged();
  }
}
