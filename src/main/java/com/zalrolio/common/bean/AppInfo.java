/*
 * Plain serializable holder for an application version record: an id, a numeric version code, a
 * version name, a description and a path. The accessors set and read the fields with no checks.
 * toString prints every field and quotes the string ones, which makes it usable in log output.
 */
package com.zalrolio.common.bean;

import com.zalrolio.common.base.bean.BaseBean;

/**
 * 应用程序信息
 */
public class AppInfo extends BaseBean {

    private int id;
    private int versionCode;
    private String versionName;
    private String describe;
    private String path;

    public String getDescribe() {
        return describe;
    }

    public int getId() {
        return id;
    }

    public String getPath() {
        return path;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    @Override
    public String toString() {
        // A null string field prints as null inside quotes, e.g. versionName='null'.
        return "AppInfo{" +
                "id=" + id +
                ", versionCode=" + versionCode +
                ", versionName='" + versionName + '\'' +
                ", describe='" + describe + '\'' +
                ", path='" + path + '\'' +
                '}';
    }
}
