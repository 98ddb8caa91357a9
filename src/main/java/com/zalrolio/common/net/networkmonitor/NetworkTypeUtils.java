/*
 * Reports the active connection as a code: 0 when there is none or it is not connected, 1 for
 * Wi-Fi, otherwise the ConnectivityManager type plus two.
 */
package com.zalrolio.common.net.networkmonitor;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 0: 无网络, 1: WIFI, 其他: 移动网络（ConnectivityManager 的类型加一）
 */
class NetworkTypeUtils {

    static int getNetworkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return 0;
        }
        // Example: TYPE_MOBILE, which is 0, maps to 2, so non-Wi-Fi codes stay clear of 0 and 1.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? 1 : info.getType() + 2;
    }
}
