/*
 * Carries two token strings, token and im_token, each paired with a long value, exp and im_exp;
 * all four are plain fields that stay null or 0 until their setters run.
 */
package com.zalrolio.common.bean;

public class RespToken {
    private long exp;
    private long im_exp;
    private String im_token;
    private String token;

    public long getExp() {
        return exp;
    }

    public long getIm_exp() {
        return im_exp;
    }

    public String getIm_token() {
        return im_token;
    }

    public String getToken() {
        return token;
    }

    public void setExp(long exp) {
        this.exp = exp;
    }

    public void setIm_exp(long im_exp) {
        this.im_exp = im_exp;
    }

    public void setIm_token(String im_token) {
        this.im_token = im_token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
