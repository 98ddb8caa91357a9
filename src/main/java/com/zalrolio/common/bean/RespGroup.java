/*
 * Describes one group with primitive ids and counters and String text fields. Every long and int
 * reads 0 and every String null until set, so callers cannot tell an omitted number from a real
 * zero. RespGroupInfo, by contrast, keeps the ids as nullable Long.
 */
package com.zalrolio.common.bean;

public class RespGroup {

    private String avatar;
    /**
     * create_at, creator_id, group_id and owner_id are long, so values past the int limit of
     * 2147483647 still fit.
     */
    private long create_at;
    private long creator_id;
    private long group_id;
    private String group_type;
    /**
     * is_vip is an int rather than a boolean; nothing here limits it to 0 or 1, so any int is
     * stored as given.
     */
    private int is_vip;
    private int max_cap;
    /**
     * member_hash is kept as an opaque String; RespGroupMembers carries a field of the same name
     * next to its member list.
     */
    private String member_hash;
    private String name;
    private String notice;
    private String owner;
    private long owner_id;
    private int vip_level;

    public String getAvatar() {
        return avatar;
    }

    public long getCreate_at() {
        return create_at;
    }

    public long getCreator_id() {
        return creator_id;
    }

    public long getGroup_id() {
        return group_id;
    }

    public String getGroup_type() {
        return group_type;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public int getMax_cap() {
        return max_cap;
    }

    public String getMember_hash() {
        return member_hash;
    }

    public String getName() {
        return name;
    }

    public String getNotice() {
        return notice;
    }

    public String getOwner() {
        return owner;
    }

    public long getOwner_id() {
        return owner_id;
    }

    public int getVip_level() {
        return vip_level;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCreate_at(long create_at) {
        this.create_at = create_at;
    }

    public void setCreator_id(long creator_id) {
        this.creator_id = creator_id;
    }

    public void setGroup_id(long group_id) {
        this.group_id = group_id;
    }

    public void setGroup_type(String group_type) {
        this.group_type = group_type;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public void setMax_cap(int max_cap) {
        this.max_cap = max_cap;
    }

    public void setMember_hash(String member_hash) {
        this.member_hash = member_hash;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public void setOwner_id(long owner_id) {
        this.owner_id = owner_id;
    }

    public void setVip_level(int vip_level) {
        this.vip_level = vip_level;
    }
}
