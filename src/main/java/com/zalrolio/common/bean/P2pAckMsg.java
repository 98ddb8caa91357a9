/*
 * Carries a status string, a reply string, an ack number and a DataBean with a message id and
 * time. Fields are only stored and returned.
 */
package com.zalrolio.common.bean;

import com.zalrolio.common.base.bean.BaseBean;

public class P2pAckMsg extends BaseBean {

    private String status;
    /**
     * Primitive long, so an absent ack reads as 0.
     */
    private long ack;
    private DataBean data;
    private String reply;

    public long getAck() {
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

    public void setAck(long ack) {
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
     * msg_id and msg_time are primitive longs, so a DataBean that was never filled reports 0 for
     * both. The outer data field is null until setData runs.
     */
    public static class DataBean {

        private long msg_id;
        private long msg_time;

        public long getMsg_id() {
            return msg_id;
        }

        public long getMsg_time() {
            return msg_time;
        }

        public void setMsg_id(long msg_id) {
            this.msg_id = msg_id;
        }

        public void setMsg_time(long msg_time) {
            this.msg_time = msg_time;
        }
    }
}
