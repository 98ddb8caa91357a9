/*
 * Holds one group member's profile and membership data as flat fields with getters and setters.
 * Nothing is computed or checked, and each value reads back exactly as last set. Text fields start
 * null, the long fields add_by, im_id and join_at start at 0, and password starts false.
 */
package com.zalrolio.common.bean;

public class RespGroupMember {

    /**
     * account and account_alias are separate Strings; neither setter copies one into the other.
     */
    private String account;
    private String account_alias;
    /**
     * add_by is a long here, while RespFriendReq and RespPhoneContact store add_by as a String, so
     * moving the value between them needs a conversion.
     */
    private long add_by;
    /**
     * add_from and add_way are free Strings; no set of allowed values is enforced.
     */
    private String add_from;
    private String add_way;
    private String address;
    private String avatar;
    /**
     * birthday is kept as a String, so no date parsing or checking happens in this class.
     */
    private String birthday;
    private String country_code;
    private String email;
    /**
     * group_nickname is stored beside nickname, so both names can be kept for each member.
     */
    private String group_nickname;
    private String home_phone;
    private long im_id;
    private String job;
    /**
     * join_at is a long, so values beyond 2147483647 fit.
     */
    private long join_at;
    private String nickname;
    /**
     * password is a boolean flag, not a secret value; following the JavaBean rule for booleans,
     * its getter is isPassword rather than getPassword.
     */
    private boolean password;
    private String phone;
    private String platform;
    /**
     * role is a plain String; RespGroupRole.RolesBean also carries role text for each im_id.
     */
    private String role;
    private String sex;
    private String signature;
    /**
     * zone is a String separate from country_code; no link between the two is kept.
     */
    private String zone;

    public String getAccount() {
        return account;
    }

    public String getAccount_alias() {
        return account_alias;
    }

    public long getAdd_by() {
        return add_by;
    }

    public String getAdd_from() {
        return add_from;
    }

    public String getAdd_way() {
        return add_way;
    }

    public String getAddress() {
        return address;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getCountry_code() {
        return country_code;
    }

    public String getEmail() {
        return email;
    }

    public String getGroup_nickname() {
        return group_nickname;
    }

    public String getHome_phone() {
        return home_phone;
    }

    public long getIm_id() {
        return im_id;
    }

    public String getJob() {
        return job;
    }

    public long getJoin_at() {
        return join_at;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhone() {
        return phone;
    }

    public String getPlatform() {
        return platform;
    }

    public String getRole() {
        return role;
    }

    public String getSex() {
        return sex;
    }

    public String getSignature() {
        return signature;
    }

    public String getZone() {
        return zone;
    }

    public boolean isPassword() {
        return password;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setAccount_alias(String account_alias) {
        this.account_alias = account_alias;
    }

    public void setAdd_by(long add_by) {
        this.add_by = add_by;
    }

    public void setAdd_from(String add_from) {
        this.add_from = add_from;
    }

    public void setAdd_way(String add_way) {
        this.add_way = add_way;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCountry_code(String country_code) {
        this.country_code = country_code;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setGroup_nickname(String group_nickname) {
        this.group_nickname = group_nickname;
    }

    public void setHome_phone(String home_phone) {
        this.home_phone = home_phone;
    }

    public void setIm_id(long im_id) {
        this.im_id = im_id;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public void setJoin_at(long join_at) {
        this.join_at = join_at;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPassword(boolean password) {
        this.password = password;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setZone(String zone) {
        this.zone = zone;
    }
}
