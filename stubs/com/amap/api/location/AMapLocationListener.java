// Stand-in for AMap's location callback (com.amap.api.location, not on Maven Central).
package com.amap.api.location;

public interface AMapLocationListener {

    void onLocationChanged(AMapLocation location);
}
