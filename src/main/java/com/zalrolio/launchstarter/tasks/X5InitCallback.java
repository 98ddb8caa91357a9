/*
 * Receives both X5 pre-init callbacks and only writes them to the debug log under the "X5InitTask"
 * tag, so the loaded flag is seen only there.
 */
package com.zalrolio.launchstarter.tasks;

import android.util.Log;

import com.tencent.smtt.sdk.QbSdk;

/**
 * X5 内核初始化结果，只记录日志；失败时 WebView 使用系统内核
 */
class X5InitCallback implements QbSdk.PreInitCallback {
    final X5InitTask task;

    X5InitCallback(X5InitTask task) {
        this.task = task;
    }

    @Override
    public void onCoreInitFinished() {
        Log.d("X5InitTask", "onCoreInitFinished");
    }

    @Override
    public void onViewInitFinished(boolean loaded) {
        Log.d("X5InitTask", "onViewInitFinished: " + loaded);
    }
}
