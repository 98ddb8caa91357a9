package com.zalrolio.common.bean;

/**
 * The device the account signed in from last: how, when (epoch ms) and its name.
 */
public class RespDeviceLast {
    private DeviceBean device;

    public DeviceBean getDevice() {
        return device;
    }

    public static class DeviceBean {
        private String login_type;
        private long login_at;
        private String name;

        public String getLogin_type() {
            return login_type;
        }

        public long getLogin_at() {
            return login_at;
        }

        public String getName() {
            return name;
        }
    }
}
