package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;
/*
 * Stand-in for the AMap 3D map SDK (a renderer, not served by any registry): a plain map that
 * keeps its camera, markers and listeners, maps coordinates linearly to pixels and draws nothing
 * but its background. Only the members this app calls.
 */
public class CameraUpdate {
    final LatLng target;
    final Float zoom;

    CameraUpdate(LatLng target, Float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
