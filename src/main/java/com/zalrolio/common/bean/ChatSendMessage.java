/*
 * Serializable holder for one outgoing chat message: ids, text content, a client type string, an
 * int message type and a message id. It keeps two pairs of endpoint ids, sendId with receiverId
 * and from_id with to_id. Each id is set on its own, and nothing here keeps the two pairs in step.
 */
package com.zalrolio.common.bean;

import com.zalrolio.common.base.bean.BaseBean;

/**
 * 用户发送消息给对端使用
 **/
public class ChatSendMessage extends BaseBean {

    private long sendId;
    private long receiverId;

    private String content;
    private String clientType;
    /**
     * This class defines no constants for msgType; the code that sets it gives the value its
     * meaning.
     */
    private int msgType;

    /**
     * Zero until setMsgId is called, like every primitive id in this class.
     */
    private long msgId;

    /**
     * Independent of receiverId: setting one does not update the other.
     */
    private long to_id;
    private long from_id;

    public String getClientType() {
        return clientType;
    }

    public String getContent() {
        return content;
    }

    public long getFrom_id() {
        return from_id;
    }

    public long getMsgId() {
        return msgId;
    }

    public int getMsgType() {
        return msgType;
    }

    public long getReceiverId() {
        return receiverId;
    }

    public long getSendId() {
        return sendId;
    }

    public long getTo_id() {
        return to_id;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFrom_id(long from_id) {
        this.from_id = from_id;
    }

    public void setMsgId(long msgId) {
        this.msgId = msgId;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public void setReceiverId(long receiverId) {
        this.receiverId = receiverId;
    }

    public void setSendId(long sendId) {
        this.sendId = sendId;
    }

    public void setTo_id(long to_id) {
        this.to_id = to_id;
    }
}
