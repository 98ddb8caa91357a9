/*
 * Builds a three-level request. The top has an action string and a seq number. A DataBean holds
 * parent_id, proxy_id, send_way and a list of receiver_ids. A MsgBean holds the content, the type
 * and a boolean flag. Each level is filled through setters, and nothing here validates values or
 * links the levels.
 */
package com.zalrolio.common.bean;

import com.zalrolio.common.base.bean.BaseBean;

import java.util.List;

public class RequestBroadCastMsg extends BaseBean{

    private String action;
    private DataBean data;
    /**
     * Primitive long, so an unset seq is 0.
     */
    private long seq;

    public String getAction() {
        return action;
    }

    public DataBean getData() {
        return data;
    }

    public long getSeq() {
        return seq;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setSeq(long seq) {
        this.seq = seq;
    }

    public static class DataBean {

        private MsgBean msg;
        /**
         * parent_id, proxy_id and send_way are int and read as 0 when never set.
         */
        private int parent_id;
        private int proxy_id;
        private int send_way;
        /**
         * Stored and returned by reference and null until set. Nothing here checks for an empty
         * list or for duplicate ids.
         */
        private List<Long> receiver_ids;

        public MsgBean getMsg() {
            return msg;
        }

        public int getParent_id() {
            return parent_id;
        }

        public int getProxy_id() {
            return proxy_id;
        }

        public List<Long> getReceiver_ids() {
            return receiver_ids;
        }

        public int getSend_way() {
            return send_way;
        }

        public void setMsg(MsgBean msg) {
            this.msg = msg;
        }

        public void setParent_id(int parent_id) {
            this.parent_id = parent_id;
        }

        public void setProxy_id(int proxy_id) {
            this.proxy_id = proxy_id;
        }

        public void setReceiver_ids(List<Long> receiver_ids) {
            this.receiver_ids = receiver_ids;
        }

        public void setSend_way(int send_way) {
            this.send_way = send_way;
        }

        public static class MsgBean {

            private String content;
            private String type;
            /**
             * The field is named isBroadCast, but its accessors are isBroadCast() and
             * setBroadCast, so by bean naming the property is broadCast. Tools that map by field
             * and tools that map by accessor will see different names.
             */
            private boolean isBroadCast;

            public boolean isBroadCast() {
                return isBroadCast;
            }

            public void setBroadCast(boolean broadCast) {
                isBroadCast = broadCast;
            }

            public String getContent() {
                return content;
            }

            public String getType() {
                return type;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setType(String type) {
                this.type = type;
            }
        }
    }
}
