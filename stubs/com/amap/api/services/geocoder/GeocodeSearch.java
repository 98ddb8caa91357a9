package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.Places;

import java.util.List;
/*
 * Stand-in for the AMap search SDK (not served by any registry). The places it knows come from a
 * setting: the JSON array under "places" in the app's preferences file "amap_places", each
 * {id, title, snippet, lat, lng, province, city, cityCode, adName, township}. Searches run on that
 * list and answer on the main thread. Only the members this app calls.
 */
public class GeocodeSearch {
    public static final String AMAP = "autonavi";

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private final Context context;
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) throws AMapException {
        this.context = context.getApplicationContext();
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    /** The address of the nearest known place within the query's radius; no address when none is. */
    public RegeocodeAddress getFromLocation(RegeocodeQuery query) {
        List<PoiItem> places = Places.load(context, query.point);
        PoiItem nearest = null;
        for (PoiItem item : places) {
            if (item.getDistance() <= query.radius && (nearest == null || item.getDistance() < nearest.getDistance())) nearest = item;
        }
        if (nearest == null) return null;
        RegeocodeAddress address = new RegeocodeAddress();
        address.province = nearest.getProvinceName();
        address.city = nearest.getCityName();
        address.district = nearest.getAdName();
        address.township = Places.township(context, nearest);
        address.formatAddress = address.province + address.city + address.district + address.township + nearest.getSnippet();
        return address;
    }

    public void getFromLocationAsyn(final RegeocodeQuery query) {
        final RegeocodeAddress address = getFromLocation(query);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onRegeocodeSearched(address == null ? null : new RegeocodeResult(address), AMapException.CODE_AMAP_SUCCESS);
                }
            }
        });
    }
}
