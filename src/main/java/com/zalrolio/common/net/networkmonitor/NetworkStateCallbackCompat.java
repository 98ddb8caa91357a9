/*
 * Lollipop-and-later network callback that behaves the same as NetworkStateCallback. An available
 * network makes it look up the type through the NetworkManager's context and post WIFI, GPRS or
 * NONE. A lost network makes it post NONE. Capability, link-property, losing and unavailable
 * events are passed to the superclass only and notify the manager of nothing.
 */
package com.zalrolio.common.net.networkmonitor;

import android.annotation.TargetApi;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.support.annotation.NonNull;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
class NetworkStateCallbackCompat  extends ConnectivityManager.NetworkCallback {

    private final NetworkManager monitor;

    NetworkStateCallbackCompat(NetworkManager monitor) {
        this.monitor = monitor;
    }


    /**
     * 网络可用的回调
     */
    @Override
    public void onAvailable(@NonNull Network network) {
        super.onAvailable(network);
        // The lookup ignores the Network argument. A result of 0 becomes NONE, 1 becomes WIFI, and
        // any other number, such as 4, becomes GPRS.
        int networkType = NetworkTypeUtils.getNetworkType(monitor.context);

        // 0: 无网络, 1: WIFI, 其他: 移动网络
        NetWorkState netWorkState;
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

    /**
     * 网络丢失的回调
     */
    @Override
    public void onLost(@NonNull Network network) {
        // No type lookup is done here; the state is always NONE.
        super.onLost(network);
        //当网络连接丢失的时候回调
        monitor.postCallback(NetWorkState.NONE);

    }

    /**
     * Forwards to the superclass only; no state is posted on capability changes.
     */
    @Override
    public void onCapabilitiesChanged(@NonNull Network network, @NonNull NetworkCapabilities networkCapabilities) {
        super.onCapabilitiesChanged(network, networkCapabilities);
    }

    @Override
    public void onLosing(@NonNull Network network, int maxMsToLive) {
        //当网络正在断开的时候回调
        super.onLosing(network, maxMsToLive);
    }

    /**
     * Forwards to the superclass only, so the manager hears nothing when no network can be found.
     */
    @Override
    public void onUnavailable() {
        //当网络连接不可用的时候
        super.onUnavailable();
    }

    @Override
    public void onLinkPropertiesChanged(@NonNull Network network, @NonNull LinkProperties linkProperties) {
        super.onLinkPropertiesChanged(network, linkProperties);
    }
}
