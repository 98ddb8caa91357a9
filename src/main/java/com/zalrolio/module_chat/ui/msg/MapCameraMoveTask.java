/*
 * Runnable that centres MapDetailActivity's AMap on the given point at zoom level 16. It uses
 * moveCamera, so the change happens in one step with no animation.
 */
package com.zalrolio.module_chat.ui.msg;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;

class MapCameraMoveTask implements Runnable {

    final MapDetailActivity activity;
    final LatLng latLng;

    MapCameraMoveTask(MapDetailActivity activity, LatLng latLng) {
        this.activity = activity;
        this.latLng = latLng;
    }

    @Override
    public void run() {
        activity.aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16.0F));
    }
}
