/*
 * Each Timer run posts a CountdownTickRunnable for this task to ThirdLoginBindActivity's UI
 * thread, keeping view work off the Timer thread.
 */
package com.zalrolio.module.user.ui.account;

import java.util.TimerTask;

class ThirdLoginBindTimerTask extends TimerTask {
  final ThirdLoginBindActivity activity;

  ThirdLoginBindTimerTask(ThirdLoginBindActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.runOnUiThread(new CountdownTickRunnable(this));
  }
}
