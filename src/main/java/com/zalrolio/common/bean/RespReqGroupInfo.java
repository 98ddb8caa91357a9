/*
 * Pairs a group join request with the profile of the user behind it. request and user are separate
 * nested objects, each null until its setter runs, and neither is checked against the other. The
 * request's im_id and the user's im_id are stored independently, so a caller that expects them to
 * match has to compare them itself.
 */
package com.zalrolio.common.bean;

public class RespReqGroupInfo {

    private RequestBean request;
    private UserBean user;

    public RequestBean getRequest() {
        return request;
    }

    public UserBean getUser() {
        return user;
    }

    public void setRequest(RequestBean request) {
        this.request = request;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public static class RequestBean {

        /**
         * create_at, group_id, im_id and operator_id are long and read 0 when absent; only id is
         * an int, which is capped at 2147483647.
         */
        private long create_at;
        private long group_id;
        private int id;
        private long im_id;
        /**
         * join_way is a free String; no set of allowed values is enforced here.
         */
        private String join_way;
        /**
         * message is kept as given, whether null or an empty String.
         */
        private String message;
        /**
         * operator_id is stored apart from im_id; no rule here requires the two to differ or
         * match.
         */
        private long operator_id;
        /**
         * status is a String, unlike the int-typed flags in RespGroupSetting, so comparisons must
         * use equals.
         */
        private String status;

        public long getCreate_at() {
            return create_at;
        }

        public long getGroup_id() {
            return group_id;
        }

        public int getId() {
            return id;
        }

        public long getIm_id() {
            return im_id;
        }

        public String getJoin_way() {
            return join_way;
        }

        public String getMessage() {
            return message;
        }

        public long getOperator_id() {
            return operator_id;
        }

        public String getStatus() {
            return status;
        }

        public void setCreate_at(long create_at) {
            this.create_at = create_at;
        }

        public void setGroup_id(long group_id) {
            this.group_id = group_id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIm_id(long im_id) {
            this.im_id = im_id;
        }

        public void setJoin_way(String join_way) {
            this.join_way = join_way;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setOperator_id(long operator_id) {
            this.operator_id = operator_id;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }

    /**
     * Repeats the profile fields of RespGroupMember but lacks add_by, add_from, add_way,
     * group_nickname, join_at, password, role and zone.
     */
    public static class UserBean {

        /**
         * account and account_alias are kept apart; no setter copies one into the other.
         */
        private String account;
        private String account_alias;
        private String address;
        private String avatar;
        /**
         * birthday is a String, so no date format is parsed or checked.
         */
        private String birthday;
        private String country_code;
        private String email;
        private String home_phone;
        /**
         * im_id is the only field in UserBean that is not a String; as a long, it reads 0 when the
         * user block carries none.
         */
        private long im_id;
        private String job;
        private String nickname;
        /**
         * phone and home_phone are separate Strings; neither setter touches the other.
         */
        private String phone;
        /**
         * platform is free text, and no allowed set is enforced.
         */
        private String platform;
        private String sex;
        /**
         * signature is stored as given; no length limit applies here.
         */
        private String signature;

        public String getAccount() {
            return account;
        }

        public String getAccount_alias() {
            return account_alias;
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

        public String getHome_phone() {
            return home_phone;
        }

        public long getIm_id() {
            return im_id;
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

        public String getPlatform() {
            return platform;
        }

        public String getSex() {
            return sex;
        }

        public String getSignature() {
            return signature;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public void setAccount_alias(String account_alias) {
            this.account_alias = account_alias;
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

        public void setHome_phone(String home_phone) {
            this.home_phone = home_phone;
        }

        public void setIm_id(long im_id) {
            this.im_id = im_id;
        }

        public void setJob(String job) {
            this.job = job;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setPlatform(String platform) {
            this.platform = platform;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }
    }
}
