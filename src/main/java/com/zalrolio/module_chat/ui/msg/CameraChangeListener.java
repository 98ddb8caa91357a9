package com.zalrolio.module_chat.ui.msg;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.services.core.LatLonPoint;

/**
 * When the map stops moving, the place under the centre pin is looked up (unless the move came
 * from a searched place, whose own search is already running) and the pin jumps.
 */
class CameraChangeListener implements AMap.OnCameraChangeListener {
    final MapActivity activity;

    CameraChangeListener(MapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCameraChange(CameraPosition position) {
    }

    @Override
    public void onCameraChangeFinish(CameraPosition position) {
        activity.latLonPoint = new LatLonPoint(position.target.latitude, position.target.longitude);
        if (activity.searchedFromPoi) {
            activity.searchedFromPoi = false;
        } else {
            activity.geoAddress();
        }
        activity.startJumpAnimation();
    }
}
