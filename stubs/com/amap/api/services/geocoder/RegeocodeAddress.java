package com.amap.api.services.geocoder;
/*
 * Stand-in for the AMap search SDK (not served by any registry). The places it knows come from a
 * setting: the JSON array under "places" in the app's preferences file "amap_places", each
 * {id, title, snippet, lat, lng, province, city, cityCode, adName, township}. Searches run on that
 * list and answer on the main thread. Only the members this app calls.
 */
public class RegeocodeAddress {
    String province = "";
    String city = "";
    String district = "";
    String township = "";
    String formatAddress;

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getTownship() {
        return township;
    }

    public String getFormatAddress() {
        return formatAddress;
    }
}
