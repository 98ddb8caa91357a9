package com.zalrolio.common.net.networkmonitor;

import app.util.EventBusUtils;

import com.zalrolio.common.bean.Event;

/**
 * The monitor's subscriber for the screens that listen on EventBus: a restored connection is
 * posted as EVENT_NETWORK_CONNECT.
 */
public class NetworkConnectPoster {

    public static final NetworkConnectPoster INSTANCE = new NetworkConnectPoster();

    @NetWorkMonitor(monitorFilter = {NetWorkState.WIFI, NetWorkState.GPRS})
    public void onConnected() {
        EventBusUtils.postEvent(new Event("EVENT_NETWORK_CONNECT"));
    }
}
