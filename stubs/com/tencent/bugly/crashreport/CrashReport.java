// Local stand-in for the Bugly crash-report service (com.tencent.bugly:crashreport). The served SDK
// installs a process-wide uncaught-exception handler that reports to Tencent's servers and then ends
// the process; here no crash service exists, so starting it does nothing and crashes stay local.
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {

    public static void initCrashReport(Context context, String appId, boolean debug) {
    }
}
