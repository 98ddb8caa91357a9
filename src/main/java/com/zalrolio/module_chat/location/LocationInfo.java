/*
 * Holds one location entry: its name, address, city, district and coordinates, plus flags for
 * whether it can be picked and whether it is checked. selectable and checked have getters only,
 * and location has a setter only, so these values are otherwise set or read only through direct
 * field access from the same package.
 */
package com.zalrolio.module_chat.location;

import com.amap.api.services.core.LatLonPoint;

/**
 * 定位信息
 */
public class LocationInfo {
    String name;
    String address;
    String city;
    String district;
    boolean selectable;
    /**
     * Coordinates are stored as an AMap LatLonPoint.
     */
    LatLonPoint location;
    boolean checked;

    public void setLatLonPoint(LatLonPoint point) {
        location = point;
    }

    public String getAddress() {
        return address;
    }

    public String getDistrict() {
        return district;
    }

    public String getName() {
        return name;
    }

    public boolean isChecked() {
        return checked;
    }

    public boolean isSelectable() {
        return selectable;
    }

    public String getCity() {
        return city;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
