/*
 * Builds a request like RequestMsg, with action and seq on top. The difference is the DataBean: it
 * carries group_id and sender_id where RequestMsg has receiver_id, along with parent_id and
 * proxy_id. A MessageBean holds the content, the type, file name and size, a time length, a
 * referTo string and message ids. The nested message type switches from underscore names to
 * camelCase, and every accessor only stores or returns.
 */
package com.zalrolio.common.bean;

import com.zalrolio.common.base.bean.BaseBean;

public class RequestGroupMsg extends BaseBean{

    private String action;
    private DataBean data;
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

        private long group_id;
        private MessageBean msg;
        private int parent_id;
        private int proxy_id;
        private long sender_id;

        public long getGroup_id() {
            return group_id;
        }

        public MessageBean getMsg() {
            return msg;
        }

        public int getParent_id() {
            return parent_id;
        }

        public int getProxy_id() {
            return proxy_id;
        }

        public long getSender_id() {
            return sender_id;
        }

        /**
         * The setter parameters are camelCase while the fields keep their underscore names. Bean
         * tools go by the accessor name, which is unchanged.
         */
        public void setGroup_id(long groupId) {
            this.group_id = groupId;
        }

        public void setMsg(MessageBean msg) {
            this.msg = msg;
        }

        public void setParent_id(int parentId) {
            this.parent_id = parentId;
        }

        public void setProxy_id(int proxyId) {
            this.proxy_id = proxyId;
        }

        public void setSender_id(long senderId) {
            this.sender_id = senderId;
        }

        public static class MessageBean {

            private String content;
            /**
             * float, so a fractional value such as 2.5 is kept exactly, but only to about seven
             * significant digits overall.
             */
            private float      timeLength;
            private String     referTo;
            /**
             * long here, while RequestMsg.MessageBean keeps fileSize as float. Copying between
             * them converts the value. Long to float rounds above 2^24, so 16777217 becomes
             * 16777216; float to long drops the fraction.
             */
            private long       fileSize;
            private String     fileName;
            /**
             * Primitive long, so an unset msgId reads as 0, whereas quoteId is a boxed Long that
             * stays null when absent.
             */
            private long msgId;
            private String type;
            private Long quoteId;

            public String getContent() {
                return content;
            }

            public String getFileName() {
                return fileName;
            }

            public long getFileSize() {
                return fileSize;
            }

            public long getMsgId() {
                return msgId;
            }

            public Long getQuoteId() {
                return quoteId;
            }

            public String getReferTo() {
                return referTo;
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

            public void setFileSize(long fileSize) {
                this.fileSize = fileSize;
            }

            public void setMsgId(long msgId) {
                this.msgId = msgId;
            }

            public void setQuoteId(Long quoteId) {
                this.quoteId = quoteId;
            }

            public void setReferTo(String referTo) {
                this.referTo = referTo;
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
