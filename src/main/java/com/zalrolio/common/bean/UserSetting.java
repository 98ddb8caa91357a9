/*
 * Holds a settings sync response: a version number in last and a list of key-value pairs whose
 * values are all ints.
 */
package com.zalrolio.common.bean;

import java.util.List;

/**
 * 用户设置同步结果：last 为设置版本
 */
public class UserSetting {
    private int last;
    private List<Settings> settings;

    public int getLast() {
        return last;
    }

    public List<Settings> getSettings() {
        return settings;
    }

    public static class Settings {
        private String key;
        private int value;

        public String getKey() {
            return key;
        }

        public int getValue() {
            return value;
        }
    }
}
