// Stand-in for AVChatKit's log helper (com.netease.nim.avchatkit, not on Maven Central): writes
// to android.util.Log.
package com.netease.nim.avchatkit.common.log;

import android.util.Log;

public final class LogUtil {

    private LogUtil() {
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
