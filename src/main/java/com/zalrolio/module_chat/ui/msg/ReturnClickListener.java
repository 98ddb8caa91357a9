package com.zalrolio.module_chat.ui.msg;

import android.view.View;

import com.amap.api.maps.CameraUpdateFactory;

/**
 * The locate button: moves the map back to my location once a fix has arrived.
 */
class ReturnClickListener implements View.OnClickListener {
    final MapActivity activity;

    ReturnClickListener(MapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.currentLatLng != null) {
            activity.aMap.moveCamera(CameraUpdateFactory.changeLatLng(activity.currentLatLng));
        }
    }
}
