/*
 * Recentres the activity's AMap on activity.currentLatLng when its button is tapped.
 */
package com.zalrolio.module_chat.ui.msg;

import android.view.View;

import com.amap.api.maps.CameraUpdateFactory;

class MapMoveToLocationListener implements View.OnClickListener {
    final MapDetailActivity activity;

    MapMoveToLocationListener(MapDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Until currentLatLng has been set, a tap does nothing. This avoids passing null into
        // CameraUpdateFactory.
        if (activity.currentLatLng == null) {
            return;
        }
        // changeLatLng recentres on activity.currentLatLng but keeps the current zoom level.
        activity.aMap.moveCamera(CameraUpdateFactory.changeLatLng(activity.currentLatLng));
    }
}
