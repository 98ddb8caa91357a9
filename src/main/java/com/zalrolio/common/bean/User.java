/*
 * Read-only profile data: every field has a getter and none has a setter. Field names follow the
 * response keys. extension_info nests one more object, wangyiyunxin, which holds a token.
 */
package com.zalrolio.common.bean;

/**
 * 用户资料，登录和资料接口返回；password 表示是否已设置密码
 */
public class User {
    /**
     * im_id is a long, matching other long ids such as UserCard.userId.
     */
    private long im_id;
    private String account;
    private String account_alias;
    private String nickname;
    private String phone;
    private String country_code;
    private String avatar;
    private String address;
    private String sex;
    private String birthday;
    private String signature;
    private boolean password;
    private ExtensionInfo extension_info;

    public long getIm_id() {
        return im_id;
    }

    public String getAccount() {
        return account;
    }

    public String getAccount_alias() {
        return account_alias;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhone() {
        return phone;
    }

    public String getCountry_code() {
        return country_code;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getAddress() {
        return address;
    }

    public String getSex() {
        return sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getSignature() {
        return signature;
    }

    public boolean isPassword() {
        return password;
    }

    public ExtensionInfo getExtension_info() {
        return extension_info;
    }

    public static class ExtensionInfo {
        /**
         * The token is reached through getExtension_info().getWangyiyunxin().getToken(). Either
         * level stays null if it is never set, so callers must check each step for null.
         */
        private Wangyiyunxin wangyiyunxin;

        public Wangyiyunxin getWangyiyunxin() {
            return wangyiyunxin;
        }
    }

    public static class Wangyiyunxin {
        private String token;

        public String getToken() {
            return token;
        }
    }
}
