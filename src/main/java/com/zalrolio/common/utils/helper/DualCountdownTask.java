package com.zalrolio.common.utils.helper;

import android.widget.TextView;

import java.util.TimerTask;

/**
 * DualCountdownTask 双文本控件倒计时定时触发器。
 * <p>
 * 职责：与 {@link CountdownTimer} 配合实现对两个 TextView 的同步倒计时功能。
 * 在主线程中同时更新两个 TextView 的可用状态和文本。
 * </p>
 */
class DualCountdownTask extends TimerTask {
    final CountdownTimer owner;
    final TextView firstView;
    final TextView secondView;

    DualCountdownTask(CountdownTimer o, TextView tv1, TextView tv2) {
        this.owner = o;
        this.firstView = tv1;
        this.secondView = tv2;
    }

    /**
     * Runs on the Timer thread; both views are updated together on the UI thread.
     */
    @Override
    public void run() {
        owner.activity.runOnUiThread(new DualCountdownTickUi(this));
    }
}
