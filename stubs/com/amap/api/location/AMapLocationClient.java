// Stand-in for AMap's location client (com.amap.api.location, not on Maven Central). Location is
// a device: the position is the one in the preferences file "amap_location" ("latitude" and
// "longitude", as text). Without a location permission, or with no position set, the fix carries
// error code 12 and no position. Fixes arrive on the main thread: one, or one every two seconds
// until stopLocation.
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;

public class AMapLocationClient {
    private static final long INTERVAL_MS = 2000;
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable fix = this::fix;
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        handler.removeCallbacks(fix);
        handler.post(fix);
    }

    public void stopLocation() {
        handler.removeCallbacks(fix);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void fix() {
        boolean permitted = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        SharedPreferences setting = context.getSharedPreferences("amap_location", Context.MODE_PRIVATE);
        String latitude = setting.getString("latitude", null);
        String longitude = setting.getString("longitude", null);
        AMapLocation location;
        if (!permitted) {
            location = new AMapLocation("lbs", 12, "缺少定位权限", AMapLocationQualityReport.GPS_STATUS_NOGPSPERMISSION);
        } else if (latitude == null || longitude == null) {
            location = new AMapLocation("lbs", 12, "定位服务未开启", AMapLocationQualityReport.GPS_STATUS_OFF);
        } else {
            location = new AMapLocation("gps", 0, "success", AMapLocationQualityReport.GPS_STATUS_OK);
            location.setLatitude(Double.parseDouble(latitude));
            location.setLongitude(Double.parseDouble(longitude));
            location.setTime(System.currentTimeMillis());
        }
        if (listener != null) {
            listener.onLocationChanged(location);
        }
        if (!option.onceLocation) {
            handler.postDelayed(fix, INTERVAL_MS);
        }
    }
}
