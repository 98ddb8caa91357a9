/*
 * A UI-thread step of the single-view countdown: it stops once the activity is finishing,
 * otherwise it advances one tick.
 */
package com.zalrolio.common.utils.helper;

/**
 * CountdownTickUi 单文本控件倒计时 UI 分发任务。
 */
class CountdownTickUi implements Runnable {
    final SingleCountdownTask task;

    CountdownTickUi(SingleCountdownTask t) {
        this.task = t;
    }

    @Override
    public void run() {
        if (task.owner.activity.isFinishing()) return;
        task.owner.updateCountdown(task.textView);
    }
}
