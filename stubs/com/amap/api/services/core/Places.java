package com.amap.api.services.core;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
/*
 * Stand-in for the AMap search SDK (not served by any registry). The places it knows come from a
 * setting: the JSON array under "places" in the app's preferences file "amap_places", each
 * {id, title, snippet, lat, lng, province, city, cityCode, adName, township}. Searches run on that
 * list and answer on the main thread. Only the members this app calls.
 */
public class Places {

    /** The places of the setting, each with its distance (metres) from the given point, or -1. */
    public static List<PoiItem> load(Context context, LatLonPoint from) {
        List<PoiItem> list = new ArrayList<>();
        String json = context.getSharedPreferences("amap_places", Context.MODE_PRIVATE).getString("places", "[]");
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                LatLonPoint p = new LatLonPoint(o.optDouble("lat"), o.optDouble("lng"));
                PoiItem item = new PoiItem(o.optString("id", String.valueOf(i)), p, o.optString("title"), o.optString("snippet"));
                item.provinceName = o.optString("province");
                item.cityName = o.optString("city");
                item.cityCode = o.optString("cityCode");
                item.adName = o.optString("adName");
                if (from != null) item.distance = (int) distance(from, p);
                list.add(item);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /** The township of the place (for reverse geocoding). */
    public static String township(Context context, PoiItem item) {
        String json = context.getSharedPreferences("amap_places", Context.MODE_PRIVATE).getString("places", "[]");
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                if (item.getPoiId().equals(o.optString("id", String.valueOf(i)))) return o.optString("township");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static double distance(LatLonPoint a, LatLonPoint b) {
        double dLat = Math.toRadians(b.getLatitude() - a.getLatitude());
        double dLng = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(a.getLatitude()))
                * Math.cos(Math.toRadians(b.getLatitude())) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }
}
