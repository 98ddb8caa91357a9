/*
 * Network callback for Lollipop and later that forwards connectivity changes to a NetworkManager.
 * When a network becomes available, it reads the current network type through the manager's
 * context and posts the matching state. When a network is lost, it posts NONE. The other overrides
 * only call the superclass, so capability, link, losing and unavailable events post nothing.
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
class NetworkStateCallback extends ConnectivityManager.NetworkCallback {

    private final NetworkManager monitor;

    NetworkStateCallback(NetworkManager monitor) {
        this.monitor = monitor;
    }


    /**
     * 网络可用的回调
     */
    @Override
    public void onAvailable(@NonNull Network network) {
        super.onAvailable(network);
        // The type comes from the manager's context, not from the Network argument, so the
        // argument does not affect the state posted. A type of 0 maps to NONE, 1 maps to WIFI, and
        // anything else, for example 3, maps to GPRS.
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
        // Posts NONE directly without reading the network type again.
        super.onLost(network);
        //当网络连接丢失的时候回调
        monitor.postCallback(NetWorkState.NONE);

    }

    @Override
    public void onCapabilitiesChanged(@NonNull Network network, @NonNull NetworkCapabilities networkCapabilities) {
        // Capability changes are passed to the superclass only and post no state.
        super.onCapabilitiesChanged(network, networkCapabilities);
    }

    @Override
    public void onLosing(@NonNull Network network, int maxMsToLive) {
        //当网络正在断开的时候回调
        super.onLosing(network, maxMsToLive);
    }

    /**
     * An unavailable network posts no state here, unlike onLost.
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
