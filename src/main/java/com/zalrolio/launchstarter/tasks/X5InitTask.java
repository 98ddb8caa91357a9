/*
 * Startup task that begins X5 WebView environment setup, handing this task to X5InitCallback.
 */
package com.zalrolio.launchstarter.tasks;

import starter.task.BaseTask;

import com.tencent.smtt.sdk.QbSdk;

public class X5InitTask extends BaseTask {

    @Override
    public void run() {
        QbSdk.initX5Environment(context, new X5InitCallback(this));
    }
}
