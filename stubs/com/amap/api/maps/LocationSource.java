package com.amap.api.maps;

import android.location.Location;
/*
 * Stand-in for the AMap 3D map SDK (a renderer, not served by any registry): a plain map that
 * keeps its camera, markers and listeners, maps coordinates linearly to pixels and draws nothing
 * but its background. Only the members this app calls.
 */
public interface LocationSource {
    void activate(OnLocationChangedListener listener);

    void deactivate();

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}
