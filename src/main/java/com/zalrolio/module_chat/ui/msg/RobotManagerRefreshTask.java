/*
 * Reloads the robot list by calling the activity's loadRobots on whichever thread runs this
 * Runnable.
 */
package com.zalrolio.module_chat.ui.msg;

class RobotManagerRefreshTask implements Runnable {
  final RobotManagerActivity activity;

  RobotManagerRefreshTask(RobotManagerActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.loadRobots();
  }
}
