/*
 * Holds an int online value and a platform string. There is no no-argument constructor, so every
 * instance must come from one of the two constructors.
 */
package com.zalrolio.common.bean;

public class PCLoginBean {

    private int online;
    private String platform;

    public PCLoginBean(int online, String platform) {
        this.online = online;
        this.platform = platform;
    }

    public int getOnline() {
        return online;
    }

    public String getPlatform() {
        return platform;
    }

    public void setOnline(int online) {
        this.online = online;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    /**
     * Sets only online and leaves platform null.
     */
    public PCLoginBean(int online) {
        this.online = online;

    }
}
