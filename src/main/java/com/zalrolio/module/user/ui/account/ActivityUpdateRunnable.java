/*
 * Runs on the UI thread for each countdown tick and advances the login screen's countdown, unless
 * the activity is already finishing.
 */
package com.zalrolio.module.user.ui.account;

class ActivityUpdateRunnable implements Runnable {
    final CountdownTimerTask task;

    ActivityUpdateRunnable(CountdownTimerTask countdowntimertask) {
        task = countdowntimertask;
    }

    @Override
    public void run() {
        if (!task.activity.isFinishing())
            task.activity.tickCountdown();
    }
}
