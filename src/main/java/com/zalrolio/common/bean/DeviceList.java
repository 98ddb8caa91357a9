/*
 * Holds the device list read from the response. Each entry carries an id, a name and a login time,
 * with field names that match the JSON keys.
 */
package com.zalrolio.common.bean;

import java.util.List;

/**
 * The devices the user is logged in on (users/{id}/devices).
 */
public class DeviceList {

    private List<DevicesBean> devices;

    public List<DevicesBean> getDevices() {
        return devices;
    }

    public static class DevicesBean {

        private int id;
        private String name;
        private long login_at;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        /**
         * This is the only setter, so the name is the one field callers can change.
         */
        public void setName(String name) {
            this.name = name;
        }

        public long getLogin_at() {
            return login_at;
        }
    }
}
