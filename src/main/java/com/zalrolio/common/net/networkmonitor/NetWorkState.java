/*
 * The three network states that the receivers and callbacks post: Wi-Fi, mobile (GPRS) and no
 * network.
 */
package com.zalrolio.common.net.networkmonitor;

public enum NetWorkState {
    WIFI,GPRS,NONE
}
