/*
 * Startup task that initializes Bugly crash reporting, picking the app id from the build channel.
 */
package com.zalrolio.launchstarter.tasks;

import app.util.AppUtils;
import starter.task.BaseTask;

import com.tencent.bugly.crashreport.CrashReport;

// 测试环境和正式环境使用不同的 bugly 应用
public class CrashReportTask extends BaseTask {

    @Override
    public void run() {
        // Only the exact channel id "env_dev" selects the dev app id; any other channel uses the
        // release id.
        if (AppUtils.getChannelId().equals("env_dev")) {
            //初始化bugly
            CrashReport.initCrashReport(context, "YOUR_BUGLY_DEV_APP_ID", false);
        } else {
            //初始化bugly
            CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", false);
        }
    }


}
