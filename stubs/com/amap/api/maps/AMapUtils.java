package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;
/*
 * Stand-in for the AMap 3D map SDK (a renderer, not served by any registry): a plain map that
 * keeps its camera, markers and listeners, maps coordinates linearly to pixels and draws nothing
 * but its background. Only the members this app calls.
 */
public class AMapUtils {
    /** Great-circle distance in metres. */
    public static float calculateLineDistance(LatLng a, LatLng b) {
        double r = 6371000;
        double dLat = Math.toRadians(b.latitude - a.latitude);
        double dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(a.latitude))
                * Math.cos(Math.toRadians(b.latitude)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return (float) (2 * r * Math.asin(Math.sqrt(h)));
    }
}
