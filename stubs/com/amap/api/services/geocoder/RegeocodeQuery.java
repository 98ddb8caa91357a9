package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;
/*
 * Stand-in for the AMap search SDK (not served by any registry). The places it knows come from a
 * setting: the JSON array under "places" in the app's preferences file "amap_places", each
 * {id, title, snippet, lat, lng, province, city, cityCode, adName, township}. Searches run on that
 * list and answer on the main thread. Only the members this app calls.
 */
public class RegeocodeQuery {
    final LatLonPoint point;
    final float radius;

    public RegeocodeQuery(LatLonPoint point, float radius, String latLonType) {
        this.point = point;
        this.radius = radius;
    }
}
