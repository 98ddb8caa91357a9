/*
 * Builds a request addressed to a single receiver_id. The top has action and seq. A DataBean holds
 * receiver_id, parent_id and proxy_id. A MessageBean holds content, type, file name and size, time
 * length, msgId and quoteId. All members are only stored and returned.
 */
package com.zalrolio.common.bean;

import com.zalrolio.common.base.bean.BaseBean;

public class RequestMsg extends BaseBean{

    private String action;
    private DataBean data;
    /**
     * Primitive long, so an unset seq reads as 0.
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

    public static class DataBean  {

        private MessageBean msg;
        private int parent_id;
        private int proxy_id;
        /**
         * A single long, unlike the receiver_ids list in RequestBroadCastMsg; it reads as 0 when
         * never set.
         */
        private long receiver_id;

        public MessageBean getMsg() {
            return msg;
        }

        public int getParent_id() {
            return parent_id;
        }

        public int getProxy_id() {
            return proxy_id;
        }

        public long getReceiver_id() {
            return receiver_id;
        }

        public void setMsg(MessageBean msg) {
            this.msg = msg;
        }

        public void setParent_id(int parent_id) {
            this.parent_id = parent_id;
        }

        public void setProxy_id(int proxy_id) {
            this.proxy_id = proxy_id;
        }

        public void setReceiver_id(long receiver_id) {
            this.receiver_id = receiver_id;
        }

        /**
         * A separate type from RequestGroupMsg.DataBean.MessageBean: it has no referTo field, and
         * its fileSize is float rather than long.
         */
        public static class MessageBean {

            private String content;
            private float    timeLength;
            /**
             * float, which holds whole numbers exactly only up to 2^24. A size of 16777217 is
             * therefore stored as 16777216.
             */
            private float    fileSize;
            private String   fileName;
            private String   type;
            private long msgId;
            /**
             * Boxed Long, so null is a possible value. Unboxing a null into a long throws
             * NullPointerException.
             */
            private Long quoteId;

            public String getContent() {
                return content;
            }

            public String getFileName() {
                return fileName;
            }

            public float getFileSize() {
                return fileSize;
            }

            public long getMsgId() {
                return msgId;
            }

            public Long getQuoteId() {
                return quoteId;
            }

            public float getTimeLength() {
                return timeLength;
            }

            public String getType() {
                return type;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setFileName(String fileName) {
                this.fileName = fileName;
            }

            public void setFileSize(float fileSize) {
                this.fileSize = fileSize;
            }

            public void setMsgId(long msgId) {
                this.msgId = msgId;
            }

            public void setQuoteId(Long quoteId) {
                this.quoteId = quoteId;
            }

            public void setTimeLength(float timeLength) {
                this.timeLength = timeLength;
            }

            public void setType(String type) {
                this.type = type;
            }
        }
    }
}
