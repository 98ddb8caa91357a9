/*
 * Startup task that starts NetworkManager's network monitoring.
 */
package com.zalrolio.launchstarter.tasks;

import starter.task.BaseTask;

import com.zalrolio.common.base.BaseApplication;
import com.zalrolio.common.net.networkmonitor.NetworkManager;

public class NetworkMonitorTask extends BaseTask {

    @Override
    public void run() {
        // Passes the application object from BaseApplication rather than the task's own context.
        NetworkManager.getInstance().init(BaseApplication.getApplication());
    }
}
