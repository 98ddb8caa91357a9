/*
 * The timer callback runs on the Timer's thread and hands the countdown step to the UI thread,
 * since views can only change there.
 */
package com.zalrolio.module.user.ui.setting;

import java.util.TimerTask;

class ResetPwdCountdownTask extends TimerTask {

    final ResetPwdActivity activity;

    ResetPwdCountdownTask(ResetPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new ResetPwdCountdownRunnable(this));
    }

}
