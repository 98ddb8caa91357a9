/*
 * Pairs an im_token string with a User object; both start null and are read and written only
 * through plain accessors.
 */
package com.zalrolio.common.bean;

public class RespUser {
    private String im_token;
    private User user;

    public String getIm_token() {
        return im_token;
    }

    public User getUser() {
        return user;
    }

    public void setIm_token(String im_token) {
        this.im_token = im_token;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
