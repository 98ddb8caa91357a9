package com.zalrolio.common.utils.helper;

import android.widget.TextView;

import java.util.TimerTask;

/**
 * SingleCountdownTask 单文本控件倒计时定时触发器。
 * <p>
 * 职责：与 {@link CountdownTimer} 配合实现对单个 TextView 的倒计时功能。
 * 在主线程中更新指定 TextView 显示剩余秒数，
 * 倒计时结束后恢复为"重新获取验证码"文本。
 * </p>
 */
class SingleCountdownTask extends TimerTask {
    final CountdownTimer owner;
    final TextView textView;

    SingleCountdownTask(CountdownTimer o, TextView tv) {
        this.owner = o;
        this.textView = tv;
    }

    /**
     * Runs on the Timer thread, so the view change is posted to the UI thread.
     */
    @Override
    public void run() {
        owner.activity.runOnUiThread(new CountdownTickUi(this));
    }
}
