/*
 * Timer callback that runs on the timer's background thread and hands each tick to the UI thread,
 * because views may only be touched there.
 */
package com.zalrolio.module.user.ui.account;

import java.util.TimerTask;

class CountdownTimerTask extends TimerTask {
    final LoginActivity activity;

    CountdownTimerTask(LoginActivity loginactivity) {
        activity = loginactivity;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new ActivityUpdateRunnable(this));
    }
}
