/*
 * Describes one message record: sender, receiver and group ids, a message id and time, a send_self
 * int, and a nested MsgBean that holds the content and its attachments. Both ResponseMsg and
 * MsgBean implement Serializable, so an instance can be written with Java serialization together
 * with its msg. Each member apart from the two toString methods is a plain accessor with no
 * checks. Numeric fields default to 0 and objects to null until set.
 */
package com.zalrolio.common.bean;

import com.zalrolio.common.base.bean.BaseBean;

import java.io.Serializable;

public class ResponseMsg extends BaseBean implements Serializable {

    private long sender_id;
    private long receiver_id;
    private long group_id;
    /**
     * Java serialization writes this nested object along with the outer record, which is why
     * MsgBean is Serializable too. A null msg is allowed.
     */
    private MsgBean msg;
    private long msg_id;
    private long msg_time;
    /**
     * Kept as an int and, unlike every other field, not printed by toString.
     */
    private int send_self;

    public long getGroup_id() {
        return group_id;
    }

    public MsgBean getMsg() {
        return msg;
    }

    public long getMsg_id() {
        return msg_id;
    }

    public long getMsg_time() {
        return msg_time;
    }

    public long getReceiver_id() {
        return receiver_id;
    }

    public int getSend_self() {
        return send_self;
    }

    public long getSender_id() {
        return sender_id;
    }

    public void setGroup_id(long group_id) {
        this.group_id = group_id;
    }

    public void setMsg(MsgBean msg) {
        this.msg = msg;
    }

    public void setMsg_id(long msg_id) {
        this.msg_id = msg_id;
    }

    public void setMsg_time(long msg_time) {
        this.msg_time = msg_time;
    }

    public void setReceiver_id(long receiver_id) {
        this.receiver_id = receiver_id;
    }

    public void setSend_self(int send_self) {
        this.send_self = send_self;
    }

    public void setSender_id(long sender_id) {
        this.sender_id = sender_id;
    }

    /**
     * Prints every field except send_self, and prints msg through MsgBean.toString, or as null
     * when no msg is set.
     */
    @Override
    public String toString() {
        return "ResponseMsg{" +
                "sender_id=" + sender_id +
                ", receiver_id=" + receiver_id +
                ", group_id=" + group_id +
                ", msg=" + msg +
                ", msg_id=" + msg_id +
                ", msg_time=" + msg_time +
                '}';
    }

    /**
     * Holds the payload of one message. Its own msgId and receive_id are independent of the outer
     * msg_id and receiver_id, and nothing here keeps them equal.
     */
    public static class MsgBean implements Serializable {
        private String content;
        private String type;
        private String from;
        private long receive_id;
        private String robot_id;
        private long msgId;
        private float timeLength;
        private String fileName;
        private String referTo;
        private String thumbnail;
        /**
         * Java serialization also writes this field when it is non-null. Any value stored here
         * must itself be serializable, or writing fails with NotSerializableException.
         */
        private MessageBean.ContentBean data;
        private long fileSize;
        /**
         * The accessors are named isBroadCast and setBroadCast, without a second "is", so code
         * that maps accessor names to fields sees the property as broadCast.
         */
        private boolean isBroadCast;
        private long quoteId;

        public String getContent() {
            return content;
        }

        public String getFrom() {
            return from;
        }

        public long getMsgId() {
            return msgId;
        }

        public long getQuoteId() {
            return quoteId;
        }

        public long getReceive_id() {
            return receive_id;
        }

        public String getRobot_id() {
            return robot_id;
        }

        public float getTimeLength() {
            return timeLength;
        }

        public String getType() {
            return type;
        }

        public MessageBean.ContentBean getData() {
            return data;
        }

        public long getFileSize() {
            return fileSize;
        }

        public String getFileName() {
            return fileName;
        }

        public String getReferTo() {
            return referTo;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public boolean isBroadCast() {
            return isBroadCast;
        }

        public void setBroadCast(boolean broadCast) {
            isBroadCast = broadCast;
        }

        public void setData(MessageBean.ContentBean data) {
            this.data = data;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public void setFileSize(long fileSize) {
            this.fileSize = fileSize;
        }

        public void setReferTo(String referTo) {
            this.referTo = referTo;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setFrom(String from) {
            this.from = from;
        }

        public void setMsgId(long msgId) {
            this.msgId = msgId;
        }

        public void setQuoteId(long quoteId) {
            this.quoteId = quoteId;
        }

        public void setReceive_id(long receive_id) {
            this.receive_id = receive_id;
        }

        public void setRobot_id(String robot_id) {
            this.robot_id = robot_id;
        }

        public void setTimeLength(float timeLength) {
            this.timeLength = timeLength;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * Leaves out isBroadCast and quoteId, so log output never shows them. Null strings print
         * as 'null' inside the quotes, and data is printed through its own toString.
         */
        @Override
        public String toString() {
            return "MsgBean{" +
                    "content='" + content + '\'' +
                    ", type='" + type + '\'' +
                    ", from='" + from + '\'' +
                    ", receive_id=" + receive_id +
                    ", robot_id='" + robot_id + '\'' +
                    ", msgId=" + msgId +
                    ", timeLength=" + timeLength +
                    ", fileName='" + fileName + '\'' +
                    ", referTo='" + referTo + '\'' +
                    ", thumbnail='" + thumbnail + '\'' +
                    ", data=" + data +
                    ", fileSize=" + fileSize +
                    '}';
        }
    }
}
