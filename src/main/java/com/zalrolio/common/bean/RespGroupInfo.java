/*
 * Holds the same group fields as RespGroup minus is_vip and vip_level, but keeps create_at and the
 * three ids as Long objects, so they stay null when unset instead of reading 0.
 */
package com.zalrolio.common.bean;

public class RespGroupInfo {

    private String avatar;
    /**
     * Unboxing a null Long, as in long t = getCreate_at(), throws NullPointerException, so check
     * for null before using these values as primitives.
     */
    private Long create_at;
    private Long creator_id;
    private Long group_id;
    private String group_type;
    /**
     * max_cap stays a primitive int and reads 0 when unset, unlike the Long fields around it.
     */
    private int max_cap;
    private String member_hash;
    private String name;
    private String notice;
    private String owner;
    private Long owner_id;


    public String getAvatar() {
        return avatar;
    }

    public Long getCreate_at() {
        return create_at;
    }

    public Long getCreator_id() {
        return creator_id;
    }

    public Long getGroup_id() {
        return group_id;
    }

    public String getGroup_type() {
        return group_type;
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

    public Long getOwner_id() {
        return owner_id;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * Accepts null, which puts the value back into the unset state.
     */
    public void setCreate_at(Long create_at) {
        this.create_at = create_at;
    }

    public void setCreator_id(Long creator_id) {
        this.creator_id = creator_id;
    }

    public void setGroup_id(Long group_id) {
        this.group_id = group_id;
    }

    public void setGroup_type(String group_type) {
        this.group_type = group_type;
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

    public void setOwner_id(Long owner_id) {
        this.owner_id = owner_id;
    }
}
