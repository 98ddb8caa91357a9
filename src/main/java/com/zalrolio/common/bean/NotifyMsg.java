/*
 * Holds one notification as three levels of mutable values. The outer object has an id and a time
 * next to a NoticeBean. The NoticeBean has id lists, a type string and a nested DataBean with the
 * per-event fields. No method computes anything: each getter returns the stored value and each
 * setter overwrites it. Callers therefore read by walking getNotice() and then getData(), and
 * since each level stays null until it is set, every step of that walk needs its own null check.
 */
package com.zalrolio.common.bean;

import com.zalrolio.common.base.bean.BaseBean;

import java.util.List;

/**
 * Extends BaseBean, so this outer type inherits what BaseBean declares; the nested NoticeBean and
 * DataBean extend nothing.
 */
public class NotifyMsg extends BaseBean {
    private NoticeBean notice;
    /**
     * Primitive long, so an unset id reads as 0 rather than null, and a caller cannot tell a
     * missing id from a real 0.
     */
    private long notice_id;
    private long notice_time;

    /**
     * Returns the stored NoticeBean itself, so changes made through the returned object show up in
     * this message.
     */
    public NoticeBean getNotice() {
        return notice;
    }

    public long getNotice_id() {
        return notice_id;
    }

    public long getNotice_time() {
        return notice_time;
    }

    public void setNotice(NoticeBean notice) {
        this.notice = notice;
    }

    public void setNotice_id(long notice_id) {
        this.notice_id = notice_id;
    }

    public void setNotice_time(long notice_time) {
        this.notice_time = notice_time;
    }

    /**
     * Static nested, so a NoticeBean can be created and filled without any NotifyMsg around it.
     */
    public static class NoticeBean {

        private DataBean data;
        /**
         * Both id lists are stored and returned by reference, because the setters do not copy
         * them. Later changes to the caller's list appear here, and a list that was never set
         * stays null.
         */
        private List<Long> im_ids;
        private List<Long> member_ids;
        private String notify_type;
        /**
         * Boxed Long, unlike the outer ids, so it can be null. Assigning a null value to a long
         * unboxes it and throws NullPointerException.
         */
        private Long charter_member;
        /**
         * group_id appears here as a nullable Long and again in DataBean as a primitive long that
         * defaults to 0. These are separate fields and nothing keeps them equal.
         */
        private Long group_id;

        public Long getCharter_member() {
            return charter_member;
        }

        public DataBean getData() {
            return data;
        }

        public Long getGroup_id() {
            return group_id;
        }

        public List<Long> getIm_ids() {
            return im_ids;
        }

        public List<Long> getMember_ids() {
            return member_ids;
        }

        public String getNotify_type() {
            return notify_type;
        }

        public void setCharter_member(Long charter_member) {
            this.charter_member = charter_member;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public void setGroup_id(Long group_id) {
            this.group_id = group_id;
        }

        public void setIm_ids(List<Long> im_ids) {
            this.im_ids = im_ids;
        }

        public void setMember_ids(List<Long> member_ids) {
            this.member_ids = member_ids;
        }

        public void setNotify_type(String notify_type) {
            this.notify_type = notify_type;
        }

        /**
         * Flat holder for the per-event values. Numeric fields are primitives and read as 0 when
         * never set; strings and the list read as null.
         */
        public static class DataBean {

            /**
             * add_group_type and no_verify are int while the other numbers are long, so only these
             * two are capped at 2147483647.
             */
            private int add_group_type;
            private long agree_by;
            private long group_id;
            private long last;
            private String message;
            private int no_verify;
            private long operator_id;
            private String platform;
            private long receive_id;
            private long receive_imid;
            private long req_id;
            private String req_token;
            private String role;
            private long send_id;
            /**
             * timestamp and update_at are plain longs. The code attaches no unit or check to them
             * and passes them through unchanged.
             */
            private long timestamp;
            private long update_at;
            /**
             * Same name as NoticeBean.im_ids but a separate list, so setting one leaves the other
             * untouched.
             */
            private List<Long> im_ids;
            private long request_by;
            private long im_id;

            public int getAdd_group_type() {
                return add_group_type;
            }

            public long getAgree_by() {
                return agree_by;
            }

            public long getGroup_id() {
                return group_id;
            }

            public long getIm_id() {
                return im_id;
            }

            public List<Long> getIm_ids() {
                return im_ids;
            }

            public long getLast() {
                return last;
            }

            public String getMessage() {
                return message;
            }

            public int getNo_verify() {
                return no_verify;
            }

            public long getOperator_id() {
                return operator_id;
            }

            public String getPlatform() {
                return platform;
            }

            public long getReceive_id() {
                return receive_id;
            }

            public long getReceive_imid() {
                return receive_imid;
            }

            public long getReq_id() {
                return req_id;
            }

            public String getReq_token() {
                return req_token;
            }

            public long getRequest_by() {
                return request_by;
            }

            public String getRole() {
                return role;
            }

            public long getSend_id() {
                return send_id;
            }

            public long getTimestamp() {
                return timestamp;
            }

            public long getUpdate_at() {
                return update_at;
            }

            public void setAdd_group_type(int add_group_type) {
                this.add_group_type = add_group_type;
            }

            public void setAgree_by(long agree_by) {
                this.agree_by = agree_by;
            }

            public void setGroup_id(long group_id) {
                this.group_id = group_id;
            }

            public void setIm_id(long im_id) {
                this.im_id = im_id;
            }

            public void setIm_ids(List<Long> im_ids) {
                this.im_ids = im_ids;
            }

            public void setLast(long last) {
                this.last = last;
            }

            public void setMessage(String message) {
                this.message = message;
            }

            public void setNo_verify(int no_verify) {
                this.no_verify = no_verify;
            }

            public void setOperator_id(long operator_id) {
                this.operator_id = operator_id;
            }

            public void setPlatform(String platform) {
                this.platform = platform;
            }

            public void setReceive_id(long receive_id) {
                this.receive_id = receive_id;
            }

            public void setReceive_imid(long receive_imid) {
                this.receive_imid = receive_imid;
            }

            public void setReq_id(long req_id) {
                this.req_id = req_id;
            }

            public void setReq_token(String req_token) {
                this.req_token = req_token;
            }

            public void setRequest_by(long request_by) {
                this.request_by = request_by;
            }

            public void setRole(String role) {
                this.role = role;
            }

            public void setSend_id(long send_id) {
                this.send_id = send_id;
            }

            public void setTimestamp(long timestamp) {
                this.timestamp = timestamp;
            }

            public void setUpdate_at(long update_at) {
                this.update_at = update_at;
            }
        }
    }
}
