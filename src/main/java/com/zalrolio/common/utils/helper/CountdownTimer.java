/*
 * Drives a verification-code countdown on one or two TextViews. startCountdown resets
 * remainingSeconds, cancels any earlier timer and schedules a Single or Dual task on a new Timer.
 * The task fires at once and then every 1000 ms, and each tick hops to the UI thread, which calls
 * updateCountdown. Both modes share remainingSeconds, so one instance runs only one countdown at a
 * time.
 */
package com.zalrolio.common.utils.helper;

import android.app.Activity;
import android.widget.TextView;

import com.zalrolio.common.base.R;

import java.util.Timer;
import java.util.TimerTask;

/**
 * CountdownTimer 验证码倒计时器。
 * <p>
 * 职责：实现发送验证码后的 60 秒倒计时和禁用逻辑，
 * 支持单文本控件和双文本控件两种模式：
 * 单控件模式——倒计时期间 TextView 禁用并显示剩余秒数；
 * 双控件模式——两个 TextView 同时禁用并显示相同的剩余秒数。
 * 倒计时结束后恢复可用并显示重新获取验证码的文本。
 * 使用 Timer+TimerTask 实现非阻塞计时，自动在主线程更新 UI。
 * </p>
 */
public class CountdownTimer {

    Activity activity;
    private int totalSeconds = 60;
    private int remainingSeconds = totalSeconds;
    private Timer timer;
    private TimerTask task;

    public CountdownTimer(Activity activity) {
        this.activity = activity;
    }

    /**
     * The counter is decremented before drawing, so the first tick (delay 0) shows 59. The
     * sixtieth tick reaches 0, re-enables the view, cancels the timer and shows the resend text. A
     * null view returns before the counter changes.
     */
    final void updateCountdown(TextView textView) {
        if (textView == null) {
            return;
        }
        remainingSeconds--;

        if (remainingSeconds <= 0) {
            textView.setEnabled(true);
            cancelCountdown();
            textView.setText(activity.getString(R.string.resend_vcode));
        } else {
            textView.setEnabled(false);
            textView.setText(String.format(activity.getString(R.string.sms_count_down), String.valueOf(remainingSeconds)));
        }
    }

    public void startCountdown(TextView textView) {
        // 倒计时60秒，一次1s
        remainingSeconds = totalSeconds;
        // Cancelling first prevents a restart from leaving two timers that decrement the same
        // counter.
        cancelCountdown();
        // true makes the timer thread a daemon, so it does not keep the process alive.
        timer = new Timer(true);
        task = new SingleCountdownTask(this, textView);
        timer.schedule(task, 0, 1000);
    }

    public void startCountdown(TextView textView, TextView textView1) {
        // 倒计时60秒，一次1s
        remainingSeconds = totalSeconds;
        cancelCountdown();
        timer = new Timer(true);
        task = new DualCountdownTask(this, textView, textView1);
        timer.schedule(task, 0, 1000);
    }

    /**
     * Same tick rule as the single-view version. Both views always show the same number and are
     * enabled together at 0.
     */
    final void updateCountdown(TextView textView, TextView textView1) {
        if (textView == null) {
            return;
        }
        remainingSeconds--;
        if (remainingSeconds <= 0) {
            textView1.setEnabled(true);
            textView.setEnabled(true);
            cancelCountdown();
            textView1.setText(activity.getString(R.string.resend_vcode));
            textView.setText(activity.getString(R.string.resend_vcode));
        } else {
            textView.setEnabled(false);
            textView.setText(String.format(activity.getString(R.string.sms_count_down), String.valueOf(remainingSeconds)));
            textView1.setEnabled(false);
            textView1.setText(String.format(activity.getString(R.string.sms_count_down), String.valueOf(remainingSeconds)));
        }
    }

    public void cancelCountdown() {
        if (timer != null) {
            timer.cancel();
        }
    }

}
