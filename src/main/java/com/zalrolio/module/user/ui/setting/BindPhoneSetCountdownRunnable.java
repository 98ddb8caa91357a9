/*
 * Advances the bind-phone countdown on the UI thread, and skips the update once the activity is
 * finishing.
 */
package com.zalrolio.module.user.ui.setting;

/**
 * 倒计时执行代码
 */
class BindPhoneSetCountdownRunnable implements Runnable {

    final BindPhoneSetCountdownTask task;

    BindPhoneSetCountdownRunnable(BindPhoneSetCountdownTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        if (!task.activity.isFinishing())
            task.activity.updateCountDown();
    }

}
