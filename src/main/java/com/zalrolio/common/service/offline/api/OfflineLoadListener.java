/*
 * Marker interface with no methods, implemented by OfflineMessageLoader.
 */
package com.zalrolio.common.service.offline.api;

public interface OfflineLoadListener {

}
