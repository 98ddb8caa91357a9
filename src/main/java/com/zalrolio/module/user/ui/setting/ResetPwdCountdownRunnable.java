/*
 * Advances the reset-password countdown on the UI thread, and skips the update while the activity
 * is finishing.
 */
package com.zalrolio.module.user.ui.setting;

/**
 * 倒计时执行代码
 */
class ResetPwdCountdownRunnable implements Runnable {

    final ResetPwdCountdownTask task;

    ResetPwdCountdownRunnable(ResetPwdCountdownTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        if (!task.activity.isFinishing())
            task.activity.updateCountdown();
    }

}
