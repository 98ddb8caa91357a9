/*
 * Carries two int values from an add-friend reply; each reads 0 until set, so an unset field and a
 * zero look alike.
 */
package com.zalrolio.common.bean;

public class RespAddFriend {

    private int no_verify;
    private int req_id;

    public int getNo_verify() {
        return no_verify;
    }

    public int getReq_id() {
        return req_id;
    }

    public void setNo_verify(int no_verify) {
        this.no_verify = no_verify;
    }

    public void setReq_id(int req_id) {
        this.req_id = req_id;
    }
}
