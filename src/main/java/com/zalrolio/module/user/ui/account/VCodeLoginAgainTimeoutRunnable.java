/*
 * Runs on the UI thread for each VCodeLoginAgainTimerTask tick and advances the activity's
 * countdown.
 */
package com.zalrolio.module.user.ui.account;

/**
 * Posted by a background Timer, so it may arrive after the activity has begun finishing.
 */
class VCodeLoginAgainTimeoutRunnable implements Runnable {
  final VCodeLoginAgainTimerTask timerTask;

  VCodeLoginAgainTimeoutRunnable(VCodeLoginAgainTimerTask timerTask) {
    this.timerTask = timerTask;
  }

  @Override
  public void run() {
    // 防止窗口已经被销毁.
    if (!timerTask.activity.isFinishing()) {
      timerTask.activity.tickCountdown();
    }
  }
}
