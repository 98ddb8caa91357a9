/*
 * Holds an avatar, a max_cap, a name, a notice and an owner_id. Each is an object type and stays
 * null until set. The fields are package-private, so classes in this package can read or write
 * them without the accessors.
 */
package com.zalrolio.common.bean;

public class ReqUpdateGroup {
    String avatar;
    Integer max_cap;
    String name;
    String notice;
    Long owner_id;

    public String getAvatar() {
        return avatar;
    }

    public Integer getMax_cap() {
        return max_cap;
    }

    public String getName() {
        return name;
    }

    public String getNotice() {
        return notice;
    }

    public Long getOwner_id() {
        return owner_id;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setMax_cap(Integer max_cap) {
        this.max_cap = max_cap;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public void setOwner_id(Long owner_id) {
        this.owner_id = owner_id;
    }
}
