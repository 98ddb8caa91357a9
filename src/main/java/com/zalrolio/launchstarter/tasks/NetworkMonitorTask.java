package com.zalrolio.launchstarter.tasks;

import starter.task.BaseTask;

import com.zalrolio.common.base.BaseApplication;
import com.zalrolio.common.net.networkmonitor.NetworkMonitor;

public class NetworkMonitorTask extends BaseTask {

    @Override
    public void run() {
        // The monitor gets the application context rather than this task's context.
        NetworkMonitor.getInstance().init(BaseApplication.getApplication());
    }
}
