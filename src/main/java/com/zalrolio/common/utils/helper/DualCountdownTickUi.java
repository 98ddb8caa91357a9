/*
 * A UI-thread step of the two-view countdown: it stops once the activity is finishing, otherwise
 * it updates both views from one shared tick.
 */
package com.zalrolio.common.utils.helper;

/**
 * DualCountdownTickUi 双文本倒计时 UI 分发任务。
 */
class DualCountdownTickUi implements Runnable {
    final DualCountdownTask task;

    DualCountdownTickUi(DualCountdownTask t) {
        this.task = t;
    }

    @Override
    public void run() {
        if (task.owner.activity.isFinishing()) return;
        task.owner.updateCountdown(task.firstView, task.secondView);
    }
}
