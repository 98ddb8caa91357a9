/*
 * Static download id and APK path shared across the process; -1 and null mean nothing is recorded.
 */
package com.zalrolio.common.manage.updateApk;

public class DownloadState {
    public static long downloadId = -1L;
    public static String apkPath = null;
}
