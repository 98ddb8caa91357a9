/*
 * Carries the data for one forward action: the target chat sessions, a remark, the message
 * content, the message type as a string, a float voice duration and a multi flag. It neither
 * extends BaseBean nor implements Serializable. Two constructors exist, and only the six-argument
 * one sets isMuti.
 */
package com.zalrolio.common.bean;

import com.zalrolio.common.dao.bean.ChatSession;

import java.util.List;

public class ForwardEventData {
    /**
     * The constructor and the setter store the caller's list reference as given, so later changes
     * the caller makes to that list show through here.
     */
    private List<ChatSession> chatSessionList;
    private String remark;
    private String msgContent;
    private String msgType;
    /**
     * No unit for this duration is fixed in this class.
     */
    private float voiceTime;
    private boolean isMuti;

    public ForwardEventData(List<ChatSession> chatSessionList, String remark, String msgContent, String msgType,float voiceTime,boolean isMuti) {
        this.chatSessionList = chatSessionList;
        this.remark = remark;
        this.msgContent = msgContent;
        this.msgType = msgType;
        this.voiceTime = voiceTime;
        this.isMuti = isMuti;
    }

    public List<ChatSession> getChatSessionList() {
        return chatSessionList;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public String getMsgType() {
        return msgType;
    }

    public String getRemark() {
        return remark;
    }

    public float getVoiceTime() {
        return voiceTime;
    }

    public boolean isMuti() {
        return isMuti;
    }

    public void setChatSessionList(List<ChatSession> chatSessionList) {
        this.chatSessionList = chatSessionList;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public void setMuti(boolean muti) {
        isMuti = muti;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setVoiceTime(float voiceTime) {
        this.voiceTime = voiceTime;
    }

    /**
     * Leaves isMuti at its default of false; call the six-argument constructor or setMuti to set
     * it.
     */
    public ForwardEventData(List<ChatSession> chatSessionList, String remark, String msgContent, String msgType, float voiceTime) {
        this.chatSessionList = chatSessionList;
        this.remark = remark;
        this.msgContent = msgContent;
        this.msgType = msgType;
        this.voiceTime = voiceTime;
    }
}
