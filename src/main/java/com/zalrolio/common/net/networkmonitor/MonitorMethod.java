/*
 * Holds one registered listener: a reflected Method, the object paired with it, and the network
 * states it is meant for. All three are filled in through setters.
 */
package com.zalrolio.common.net.networkmonitor;

import java.lang.reflect.Method;

public class MonitorMethod {

    Method method;

    Object target;

    /**
     * Defaults to all three states, the same default as the NetWorkMonitor annotation. A record
     * whose filter is never set lists every state.
     */
    NetWorkState[] monitorFilter = {NetWorkState.GPRS,NetWorkState.WIFI,NetWorkState.NONE};

    public Method getMethod() {
        return method;
    }

    public NetWorkState[] getMonitorFilter() {
        return monitorFilter;
    }

    public Object getTarget() {
        return target;
    }

    public void setMethod(Method method) {
        this.method = method;
    }

    public void setTarget(Object target) {
        this.target = target;
    }

    public void setMonitorFilter(NetWorkState[] monitorFilter) {
        this.monitorFilter = monitorFilter;
    }
}
