/*
 * Wraps one contact record from a phone-contact reply in a contact field that stays null until
 * setContact runs. The nested ContactBean is a flat set of profile and relation fields with plain
 * getters and setters. Nothing is derived, validated or normalised, so each value reads back
 * exactly as last set. Strings start null, ints and longs start at 0, and password starts false.
 */
package com.zalrolio.common.bean;

public class RespPhoneContact {

    private ContactBean contact;

    public ContactBean getContact() {
        return contact;
    }

    public void setContact(ContactBean contact) {
        this.contact = contact;
    }

    public static class ContactBean {

        /**
         * account and account_alias are kept apart; no setter fills one from the other.
         */
        private String account;
        private String account_alias;
        /**
         * add_by is a String here, while RespGroupMember keeps add_by as a long, so a value passed
         * between them needs conversion.
         */
        private String add_by;
        private String add_from;
        private String address;
        private String avatar;
        /**
         * birthday is a String, so no date parsing or range check happens here.
         */
        private String birthday;
        /**
         * blacklist_type and relation_type are ints with no range check; an absent value reads 0,
         * which cannot be told apart from a 0 that was actually sent.
         */
        private int blacklist_type;
        private String country_code;
        /**
         * description and ios_description are two independent Strings; setting one leaves the
         * other unchanged.
         */
        private String description;
        private String email;
        /**
         * friend_nickname is stored beside nickname, so both names are available at once.
         */
        private String friend_nickname;
        private String home_phone;
        /**
         * im_id and request_by are long, so ids beyond 2147483647 fit.
         */
        private long im_id;
        private String ios_description;
        private String job;
        private String nickname;
        /**
         * password is a boolean, read through isPassword under the JavaBean rule for boolean
         * getters.
         */
        private boolean password;
        /**
         * phone holds one String and phones holds another; this class does not split phones into a
         * list.
         */
        private String phone;
        private String phones;
        /**
         * platform is free text; nothing limits it to a fixed set.
         */
        private String platform;
        private int relation_type;
        private long request_by;
        private String sex;
        private String signature;
        /**
         * zone and country_code are separate Strings, and no link between them is kept.
         */
        private String zone;

        public String getAccount() {
            return account;
        }

        public String getAccount_alias() {
            return account_alias;
        }

        public String getAdd_by() {
            return add_by;
        }

        public String getAdd_from() {
            return add_from;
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

        public int getBlacklist_type() {
            return blacklist_type;
        }

        public String getCountry_code() {
            return country_code;
        }

        public String getDescription() {
            return description;
        }

        public String getEmail() {
            return email;
        }

        public String getFriend_nickname() {
            return friend_nickname;
        }

        public String getHome_phone() {
            return home_phone;
        }

        public long getIm_id() {
            return im_id;
        }

        public String getIos_description() {
            return ios_description;
        }

        public String getJob() {
            return job;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPhone() {
            return phone;
        }

        public String getPhones() {
            return phones;
        }

        public String getPlatform() {
            return platform;
        }

        public int getRelation_type() {
            return relation_type;
        }

        public long getRequest_by() {
            return request_by;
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

        public void setAdd_by(String add_by) {
            this.add_by = add_by;
        }

        public void setAdd_from(String add_from) {
            this.add_from = add_from;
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

        public void setBlacklist_type(int blacklist_type) {
            this.blacklist_type = blacklist_type;
        }

        public void setCountry_code(String country_code) {
            this.country_code = country_code;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setFriend_nickname(String friend_nickname) {
            this.friend_nickname = friend_nickname;
        }

        public void setHome_phone(String home_phone) {
            this.home_phone = home_phone;
        }

        public void setIm_id(long im_id) {
            this.im_id = im_id;
        }

        public void setIos_description(String ios_description) {
            this.ios_description = ios_description;
        }

        public void setJob(String job) {
            this.job = job;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        /**
         * Takes a primitive boolean, so this flag has no null state.
         */
        public void setPassword(boolean password) {
            this.password = password;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setPhones(String phones) {
            this.phones = phones;
        }

        public void setPlatform(String platform) {
            this.platform = platform;
        }

        public void setRelation_type(int relation_type) {
            this.relation_type = relation_type;
        }

        public void setRequest_by(long request_by) {
            this.request_by = request_by;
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
}
