package com.zalrolio.module_chat.ui.msg;

import com.amap.api.maps.AMap;

/**
 * Once the map has loaded, the pin is put at its centre.
 */
class MapLoadedListener implements AMap.OnMapLoadedListener {
    final MapActivity activity;

    MapLoadedListener(MapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMapLoaded() {
        activity.addCenterMarker(activity.aMap.getCameraPosition().target);
    }
}
