/*
 * Serializable reply to a heartbeat: a status string, a reply string, an int ack and a data
 * object.
 */
package com.zalrolio.common.bean;

import com.zalrolio.common.base.bean.BaseBean;

public class HeartbeatMsg extends BaseBean {

    private String status;
    private String reply;
    private DataBean data;
    /**
     * A primitive int, so it reads as 0 when never set.
     */
    private int ack;


    public int getAck() {
        return ack;
    }

    public DataBean getData() {
        return data;
    }

    public String getReply() {
        return reply;
    }

    public String getStatus() {
        return status;
    }

    public void setAck(int ack) {
        this.ack = ack;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Declares no fields, so it holds no content.
     */
    public static class DataBean {
    }
}
