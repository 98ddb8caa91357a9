/*
 * Nested beans for one incoming message, one level inside the next: the outer envelope holds an
 * action, a sequence number and a DataBean. DataBean holds sender, receiver and group ids, a
 * message id and time, persistence and send_self values, and a MsgBean. MsgBean holds a type, a
 * display string, a push flag and the ContentBean payload. Every number and flag is a wrapper
 * type, so an unset value is null rather than 0, and unboxing one without a null check throws
 * NullPointerException. Only ContentBean implements Serializable.
 */
package com.zalrolio.common.bean;

import java.io.Serializable;

public class MessageBean {

    private String action;
    /**
     * A boxed Long: compare it with equals, because == on two Long objects outside the cached
     * range -128..127, such as two values of 1000, can be false even when the values match.
     */
    private Long seq;
    private DataBean data;

    public String getAction() {
        return action;
    }

    public DataBean getData() {
        return data;
    }

    public Long getSeq() {
        return seq;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setSeq(Long seq) {
        this.seq = seq;
    }

    /**
     * Static like the other nested beans, so an instance needs no enclosing MessageBean.
     */
    public static class MsgBean {

        /**
         * Has three states, true, false and null when unset; writing if (getIs_push()) on a null
         * value throws NullPointerException.
         */
        private Boolean is_push;
        private String type;
        /**
         * Kept apart from message in ContentBean; nothing here derives one from the other.
         */
        private String msg_show;
        /**
         * null until setData is called, so code that reads the payload must check it first.
         */
        private ContentBean data;

        public ContentBean getData() {
            return data;
        }

        public Boolean getIs_push() {
            return is_push;
        }

        public String getMsg_show() {
            return msg_show;
        }

        public String getType() {
            return type;
        }

        public void setData(ContentBean data) {
            this.data = data;
        }

        public void setIs_push(Boolean is_push) {
            this.is_push = is_push;
        }

        public void setMsg_show(String msg_show) {
            this.msg_show = msg_show;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * The only nested bean that is Serializable; all of its fields are Long, String or Integer,
     * which are serializable too.
     */
    public static class ContentBean implements Serializable {

        /**
         * rim_id and im_id are separate Long ids, and neither is derived from the other.
         */
        private Long rim_id;
        /**
         * id and req_id are Strings, unlike the Long ids around them, so compare them as text or
         * parse them first.
         */
        private String id;
        private String req_id;
        private String add_by;
        private String message;
        private Long im_id;
        private Long group_id;
        private String notice_type;
        /**
         * A boxed Long with no unit fixed in this class.
         */
        private Long timestamp;
        private String platform;

        //在线离线状态
        private Integer online;

        private String nickname;
        /**
         * Kept as a String, so a value such as "0.50" stays exactly as set with no float rounding;
         * parse it before doing arithmetic.
         */
        private String amount;
        //红包 id
        private Long rp_id;

        public String getAdd_by() {
            return add_by;
        }

        public String getAmount() {
            return amount;
        }

        public Long getGroup_id() {
            return group_id;
        }

        public String getId() {
            return id;
        }

        public Long getIm_id() {
            return im_id;
        }

        public String getMessage() {
            return message;
        }

        public String getNickname() {
            return nickname;
        }

        public String getNotice_type() {
            return notice_type;
        }

        public Integer getOnline() {
            return online;
        }

        public String getPlatform() {
            return platform;
        }

        public String getReq_id() {
            return req_id;
        }

        public Long getRim_id() {
            return rim_id;
        }

        public Long getRp_id() {
            return rp_id;
        }

        public Long getTimestamp() {
            return timestamp;
        }

        public void setAdd_by(String add_by) {
            this.add_by = add_by;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setGroup_id(Long group_id) {
            this.group_id = group_id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIm_id(Long im_id) {
            this.im_id = im_id;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setNotice_type(String notice_type) {
            this.notice_type = notice_type;
        }

        public void setOnline(Integer online) {
            this.online = online;
        }

        public void setPlatform(String platform) {
            this.platform = platform;
        }

        public void setReq_id(String req_id) {
            this.req_id = req_id;
        }

        public void setRim_id(Long rim_id) {
            this.rim_id = rim_id;
        }

        public void setRp_id(Long rp_id) {
            this.rp_id = rp_id;
        }

        public void setTimestamp(Long timestamp) {
            this.timestamp = timestamp;
        }
    }

    /**
     * Routing part of the envelope; every field stays null until its setter runs.
     */
    public static class DataBean {

        /**
         * receiver_id and group_id are stored independently, and nothing here requires one of them
         * to be set.
         */
        private Long receiver_id;
        private Long msg_id;
        private Long group_id;
        private Long msg_time;
        /**
         * persistence and send_self are Integer values with no constants defined here, and they
         * are null when absent.
         */
        private Integer persistence;
        private Long sender_id;
        private Integer send_self;
        /**
         * To reach the payload, call getData().getMsg().getData(); any step can return null, so
         * check each one.
         */
        private MsgBean msg;

        public Long getGroup_id() {
            return group_id;
        }

        public MsgBean getMsg() {
            return msg;
        }

        public Long getMsg_id() {
            return msg_id;
        }

        public Long getMsg_time() {
            return msg_time;
        }

        public Integer getPersistence() {
            return persistence;
        }

        public Long getReceiver_id() {
            return receiver_id;
        }

        public Integer getSend_self() {
            return send_self;
        }

        public Long getSender_id() {
            return sender_id;
        }

        public void setGroup_id(Long group_id) {
            this.group_id = group_id;
        }

        public void setMsg(MsgBean msg) {
            this.msg = msg;
        }

        public void setMsg_id(Long msg_id) {
            this.msg_id = msg_id;
        }

        public void setMsg_time(Long msg_time) {
            this.msg_time = msg_time;
        }

        public void setPersistence(Integer persistence) {
            this.persistence = persistence;
        }

        public void setReceiver_id(Long receiver_id) {
            this.receiver_id = receiver_id;
        }

        public void setSend_self(Integer send_self) {
            this.send_self = send_self;
        }

        public void setSender_id(Long sender_id) {
            this.sender_id = sender_id;
        }
    }
}
