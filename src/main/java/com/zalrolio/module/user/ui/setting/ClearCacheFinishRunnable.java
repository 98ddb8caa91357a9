/*
 * Runs on the UI thread once cache deletion ends: refreshes the size label, then after a
 * one-second delay hands off to the dismiss-and-toast step.
 */
package com.zalrolio.module.user.ui.setting;

import android.os.Handler;

/**
 * @ Describe 耗时结束
 */
class ClearCacheFinishRunnable implements Runnable {
    final ClearCacheTask task;

    ClearCacheFinishRunnable(ClearCacheTask clearCacheTask) {
        this.task = clearCacheTask;
    }

    @Override
    public void run() {
        task.activity.showCacheSize();
        // The Handler attaches to the current thread's looper, which is the UI looper because
        // ClearCacheTask posts this runnable through runOnUiThread.
        new Handler().postDelayed(new ClearCacheToastRunnable(this), 1000);
    }
}
