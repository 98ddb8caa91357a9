// Stand-in for AMap's location fix (com.amap.api.location, not on Maven Central): an Android
// Location with an error code (0 = a fix) and the address fields, which stay empty since the
// stand-in has no geocoder.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    private final int errorCode;
    private final String errorInfo;
    private final AMapLocationQualityReport qualityReport;

    AMapLocation(String provider, int errorCode, String errorInfo, int gpsStatus) {
        super(provider);
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
        this.qualityReport = new AMapLocationQualityReport(gpsStatus);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getLocationDetail() {
        return errorInfo;
    }

    /** 1, a GPS-like fix, when there is a position; 0 otherwise. */
    public int getLocationType() {
        return errorCode == 0 ? 1 : 0;
    }

    public int getSatellites() {
        return 0;
    }

    public String getCountry() {
        return "";
    }

    public String getProvince() {
        return "";
    }

    public String getCity() {
        return "";
    }

    public String getCityCode() {
        return "";
    }

    public String getDistrict() {
        return "";
    }

    public String getAdCode() {
        return "";
    }

    public String getAddress() {
        return "";
    }

    public String getPoiName() {
        return "";
    }

    public AMapLocationQualityReport getLocationQualityReport() {
        return qualityReport;
    }
}
