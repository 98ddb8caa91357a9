package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.LatLng;
/*
 * Stand-in for the AMap 3D map SDK (a renderer, not served by any registry): a plain map that
 * keeps its camera, markers and listeners, maps coordinates linearly to pixels and draws nothing
 * but its background. Only the members this app calls.
 */
public class Projection {
    private final MapView view;
    private final AMap map;

    Projection(MapView view, AMap map) {
        this.view = view;
        this.map = map;
    }

    /** Degrees per pixel at the camera's zoom (256-pixel tiles, as web maps). */
    private double scale() {
        return 360.0 / (256 * Math.pow(2, map.getCameraPosition().zoom));
    }

    public Point toScreenLocation(LatLng latLng) {
        LatLng c = map.getCameraPosition().target;
        double s = scale();
        return new Point((int) Math.round(view.getWidth() / 2.0 + (latLng.longitude - c.longitude) / s),
                (int) Math.round(view.getHeight() / 2.0 - (latLng.latitude - c.latitude) / s));
    }

    public LatLng fromScreenLocation(Point point) {
        LatLng c = map.getCameraPosition().target;
        double s = scale();
        return new LatLng(c.latitude - (point.y - view.getHeight() / 2.0) * s,
                c.longitude + (point.x - view.getWidth() / 2.0) * s);
    }
}
