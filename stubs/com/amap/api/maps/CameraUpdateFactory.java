package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;
/*
 * Stand-in for the AMap 3D map SDK (a renderer, not served by any registry): a plain map that
 * keeps its camera, markers and listeners, maps coordinates linearly to pixels and draws nothing
 * but its background. Only the members this app calls.
 */
public class CameraUpdateFactory {
    public static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
        return new CameraUpdate(target, zoom);
    }

    public static CameraUpdate changeLatLng(LatLng target) {
        return new CameraUpdate(target, null);
    }

    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate(null, zoom);
    }
}
