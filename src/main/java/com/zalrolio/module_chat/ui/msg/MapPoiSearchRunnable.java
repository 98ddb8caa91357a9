/*
 * Moves the map to a chosen point of interest and restarts the nearby search there. It must run
 * after the intent carrying poiItem is available.
 */
package com.zalrolio.module_chat.ui.msg;

import android.content.Intent;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.yuyh.library.imgsel.utils.d;

class MapPoiSearchRunnable implements Runnable {


    final MapActivity activity;
    final Intent intent;

    MapPoiSearchRunnable(MapActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;

    }

    @Override
    public void run() {
        // The intent must carry a poiItem extra, since the following calls dereference it.
        activity.selectedPoi = intent.getParcelableExtra("poiItem");

        activity.selectedPoi.getTitle();

        LatLonPoint point = activity.selectedPoi.getLatLonPoint();
        // Centers on the point at zoom level 14.
        activity.aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(point.getLatitude(), point.getLongitude()), 14));
        activity.searchedFromPoi = true;
        // Old results, the selected row and the page number are reset, so the new search starts at
        // page 0 with the first row selected.
        activity.poiList.clear();
        activity.adapter.setSelectedIndex(0);

        activity.adapter.notifyDataSetChanged();

        activity.pageNum = 0;
        activity.cityCode = activity.selectedPoi.getCityCode();
        d.b("searchPonItem" + activity.selectedPoi.getCityName() + "Latitude" + point.getLatitude() + "Longitude" + point.getLongitude());
        activity.searchPoi(activity.selectedPoi.getCityName(), point.getLatitude(), point.getLongitude());

    }
}
