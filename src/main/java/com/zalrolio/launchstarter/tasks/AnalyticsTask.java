/*
 * Startup task whose only work is initializing PushManager with the task's context.
 */
package com.zalrolio.launchstarter.tasks;

import app.push.PushManager;
import starter.task.BaseTask;

public class AnalyticsTask extends BaseTask {

    @Override
    public void run() {
        PushManager.getInstance().init(context);
    }
}
