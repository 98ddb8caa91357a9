/*
 * Listens for connectivity-change broadcasts and turns the numeric network type read from the
 * context into a NetWorkState. It hands that state to the NetworkManager given at construction
 * through postCallback. The mapping from type to state matches the one in the network callback
 * classes of this package.
 */
package com.zalrolio.common.net.networkmonitor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

class ConnectivityReceiver extends BroadcastReceiver {

    private final NetworkManager monitor;

    ConnectivityReceiver(NetworkManager monitor) {
        this.monitor = monitor;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        //一定需要过滤，不是所有的广播都是带有网络的信息
        if (intent.getAction().equalsIgnoreCase(ConnectivityManager.CONNECTIVITY_ACTION)) {
            int networkType = NetworkTypeUtils.getNetworkType(context);
            // 0: 无网络, 1: WIFI, 其他: 移动网络
            NetWorkState netWorkState;
            // Type 0 gives NONE and type 1 gives WIFI. Any other value, for example 2, counts as
            // mobile and posts GPRS.
            switch (networkType) {
                case 0:
                    netWorkState = NetWorkState.NONE;
                    break;
                case 1:
                    netWorkState = NetWorkState.WIFI;
                    break;
                default:
                    netWorkState = NetWorkState.GPRS;
                    break;
            }
            monitor.postCallback(netWorkState);
        }
    }
}
