/*
 * Runs one countdown tick on the timer task's activity, skipping the tick once that activity is
 * finishing.
 */
package com.zalrolio.module.user.ui.account;

class CountdownTickRunnable implements Runnable {
  final ThirdLoginBindTimerTask timerTask;

  CountdownTickRunnable(ThirdLoginBindTimerTask timerTask) {
    this.timerTask = timerTask;
  }

  @Override
  public void run() {
    if (!timerTask.activity.isFinishing()) {
      timerTask.activity.tickCountdown();
    }
  }
}
