/*
 * Tells whether the calling process is the app's main process by comparing its process name with
 * the package name. On API 28 and above, Application supplies the name directly; older versions
 * search the running processes for the current pid.
 */
package com.zalrolio.common.imsdk.util;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;

import java.util.List;

/**
 * 进程工具：判断当前进程是否为应用主进程（进程名与包名相同）
 */
public class ProcessHelper {

    public static boolean isMainProcess(Context context) {
        return context.getPackageName().equals(getProcessName(context));
    }

    private static String getProcessName(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName();
        }
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (info.pid == Process.myPid()) {
                    return info.processName;
                }
            }
        }
        // Null when the pid is not listed, which makes isMainProcess return false.
        return null;
    }
}
