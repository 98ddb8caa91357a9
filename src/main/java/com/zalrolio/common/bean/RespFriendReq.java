/*
 * Wraps a single friend request record in the request field. The outer class only holds and
 * returns that one nested object, which stays null until setRequest is called.
 */
package com.zalrolio.common.bean;

public class RespFriendReq {

    private RequestBean request;

    public RequestBean getRequest() {
        return request;
    }

    public void setRequest(RequestBean request) {
        this.request = request;
    }

    public static class RequestBean {

        /**
         * add_by is a String in this record, unlike the long add_by in RespGroupMember, so a value
         * cannot be copied across without conversion.
         */
        private String add_by;
        private String add_from;
        /**
         * friend_id, im_id and request_by are long and read 0 when never set.
         */
        private long friend_id;
        private long im_id;
        private String message;
        /**
         * req_id is an int, capped at 2147483647, while the ids above are long.
         */
        private int req_id;
        private long request_by;
        private String status;
        /**
         * updated_at is an int, so it cannot hold values above 2147483647; RespNotice.NoticeBean
         * keeps its updated_at as a long.
         */
        private int updated_at;

        public String getAdd_by() {
            return add_by;
        }

        public String getAdd_from() {
            return add_from;
        }

        public long getFriend_id() {
            return friend_id;
        }

        public long getIm_id() {
            return im_id;
        }

        public String getMessage() {
            return message;
        }

        public int getReq_id() {
            return req_id;
        }

        public long getRequest_by() {
            return request_by;
        }

        public String getStatus() {
            return status;
        }

        public int getUpdated_at() {
            return updated_at;
        }

        public void setAdd_by(String add_by) {
            this.add_by = add_by;
        }

        public void setAdd_from(String add_from) {
            this.add_from = add_from;
        }

        public void setFriend_id(long friend_id) {
            this.friend_id = friend_id;
        }

        public void setIm_id(long im_id) {
            this.im_id = im_id;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setReq_id(int req_id) {
            this.req_id = req_id;
        }

        public void setRequest_by(long request_by) {
            this.request_by = request_by;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setUpdated_at(int updated_at) {
            this.updated_at = updated_at;
        }
    }
}
