/*
 * Leaves edit mode: clears the enabled flag, restores the edit button, and rebinds every row so
 * the adapter, reading the cleared flag, hides all delete icons.
 */
package com.zalrolio.module_chat.ui.msg;

import android.util.Log;
import android.view.View;

class RobotManagerFinishClickListener implements View.OnClickListener {
  final RobotManagerActivity activity;

  RobotManagerFinishClickListener(RobotManagerActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    Log.d("test001", "setFinish---click-----------------");
    activity.enabled = false;
    activity.addEditButton();
    activity.adapter.notifyDataSetChanged();
  }
}
