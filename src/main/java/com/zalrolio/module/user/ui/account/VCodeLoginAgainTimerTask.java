/*
 * Each Timer run posts a VCodeLoginAgainTimeoutRunnable carrying this task to
 * VCodeLoginAgainActivity's UI thread.
 */
package com.zalrolio.module.user.ui.account;

import java.util.TimerTask;

class VCodeLoginAgainTimerTask extends TimerTask {
  final VCodeLoginAgainActivity activity;

  VCodeLoginAgainTimerTask(VCodeLoginAgainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.runOnUiThread(new VCodeLoginAgainTimeoutRunnable(this));
  }
}
