/*
 * Holds one conversation-list entry as a bean: eighteen data fields set through the long
 * constructor or the setters, plus a Friend that is not a column. getFriend loads that Friend
 * lazily through DaoFactory on first use and keeps it, and setFriend replaces or clears the kept
 * value. The Long fields may be null, while the long, int and boolean fields read 0 or false on a
 * no-arg instance.
 */
package com.zalrolio.common.dao.bean;

import app.data.DaoFactory;

/**
 * Entity stored in table CHAT_SESSION by ChatSessionDao, one row per conversation. The key is the
 * peer's imId or the group id; -1 is the group-notice session and -2 the aggregated temp session.
 * sessionType is SINGLE, GROUP, GROUP_NOTICE or TEMP_SESSION. friend is not a column.
 */
public class ChatSession {
    /**
     * Key of the row; getFriend passes the same value to FriendDao.load2.
     */
    private Long sessionId;
    private String sessionType;
    private String title;
    private String content;
    private Long imId;
    private boolean isDelete;
    private boolean isDisturb;
    private boolean isTempSession;
    private Long lastMessageTime;
    /**
     * lastMsgId and msgId are primitive long, so they are 0 rather than null when unset; messageId
     * is a separate String field.
     */
    private long lastMsgId;
    private String messageId;
    private long msgId;
    private String remark;
    private int remark1;
    private int reqId;
    private Long setTopTime;
    private Long setTempTopTime;
    private int unReadNum;
    /**
     * Cache for getFriend; it stays null until the first lookup that finds a row or a setFriend
     * call.
     */
    private Friend friend;

    /**
     * Takes every field except friend, which starts null and is filled on demand.
     */
    public ChatSession(Long sessionId, String sessionType, String title, String content, Long imId,
                       boolean isDelete, boolean isDisturb, boolean isTempSession,
                       Long lastMessageTime, long lastMsgId, String messageId, long msgId,
                       String remark, int remark1, int reqId, Long setTopTime, Long setTempTopTime,
                       int unReadNum) {
        this.sessionId = sessionId;
        this.sessionType = sessionType;
        this.title = title;
        this.content = content;
        this.imId = imId;
        this.isDelete = isDelete;
        this.isDisturb = isDisturb;
        this.isTempSession = isTempSession;
        this.lastMessageTime = lastMessageTime;
        this.lastMsgId = lastMsgId;
        this.messageId = messageId;
        this.msgId = msgId;
        this.remark = remark;
        this.remark1 = remark1;
        this.reqId = reqId;
        this.setTopTime = setTopTime;
        this.setTempTopTime = setTempTopTime;
        this.unReadNum = unReadNum;
    }

    /**
     * Leaves sessionId null, so getFriend returns null without a lookup until a key is set.
     */
    public ChatSession() {
    }

    public Long getSessionId() {
        return this.sessionId;
    }

    public void setSessionId(Long sessionId) {
        this.sessionId = sessionId;
    }

    public String getSessionType() {
        return this.sessionType;
    }

    public void setSessionType(String sessionType) {
        this.sessionType = sessionType;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Long getImId() {
        return this.imId;
    }

    public void setImId(Long imId) {
        this.imId = imId;
    }

    public boolean getIsDelete() {
        return this.isDelete;
    }

    public void setIsDelete(boolean isDelete) {
        this.isDelete = isDelete;
    }

    public boolean getIsDisturb() {
        return this.isDisturb;
    }

    public void setIsDisturb(boolean isDisturb) {
        this.isDisturb = isDisturb;
    }

    public boolean getIsTempSession() {
        return this.isTempSession;
    }

    public void setIsTempSession(boolean isTempSession) {
        this.isTempSession = isTempSession;
    }

    public Long getLastMessageTime() {
        return this.lastMessageTime;
    }

    public void setLastMessageTime(Long lastMessageTime) {
        this.lastMessageTime = lastMessageTime;
    }

    public long getLastMsgId() {
        return this.lastMsgId;
    }

    public void setLastMsgId(long lastMsgId) {
        this.lastMsgId = lastMsgId;
    }

    public String getMessageId() {
        return this.messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public long getMsgId() {
        return this.msgId;
    }

    public void setMsgId(long msgId) {
        this.msgId = msgId;
    }

    public String getRemark() {
        return this.remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getRemark1() {
        return this.remark1;
    }

    public void setRemark1(int remark1) {
        this.remark1 = remark1;
    }

    public int getReqId() {
        return this.reqId;
    }

    public void setReqId(int reqId) {
        this.reqId = reqId;
    }

    public Long getSetTopTime() {
        return this.setTopTime;
    }

    public void setSetTopTime(Long setTopTime) {
        this.setTopTime = setTopTime;
    }

    public Long getSetTempTopTime() {
        return this.setTempTopTime;
    }

    public void setSetTempTopTime(Long setTempTopTime) {
        this.setTempTopTime = setTempTopTime;
    }

    public int getUnReadNum() {
        return this.unReadNum;
    }

    public void setUnReadNum(int unReadNum) {
        this.unReadNum = unReadNum;
    }

    /**
     * The Friend set on this object, else the Friend row keyed by sessionId, or null.
     */
    public Friend getFriend() {
        // Loads only when nothing is cached and a key exists; a lookup that returns null is not
        // remembered, so later calls try again. The cached value is kept even if setSessionId
        // later changes the key.
        if (friend == null && sessionId != null) {
            friend = DaoFactory.getInstance().getFriendDao().load2(sessionId);
        }
        return friend;
    }

    public void setFriend(Friend friend) {
        // Passing null clears the cache, so the next getFriend call loads by sessionId again.
        this.friend = friend;
    }
}
