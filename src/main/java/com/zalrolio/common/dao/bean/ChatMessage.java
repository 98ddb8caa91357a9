/*
 * Holds one chat message as a plain bean: nineteen stored fields, set together by the long
 * constructor that ChatMessageDao.readEntity calls in column order, plus three view flags that
 * start false on every load. getFriend and getGroup go through DaoFactory on each call and store
 * nothing in this object. toString prints the identifying and state fields but leaves out
 * broadcastId, the image and voice fields, voiceTime and referTo.
 */
package com.zalrolio.common.dao.bean;

import app.data.DaoFactory;

/**
 * Entity stored in table CHAT_MESSAGE by ChatMessageDao. id is the local row id, msgId the server's
 * message id. sessionId is the peer's imId for single chats and the group id for group chats;
 * groupId is set only on group messages. check, loading and play are view state, not columns.
 */
public class ChatMessage {
    /**
     * Local key; null until ChatMessageDao inserts the row and writes SQLite's row id back.
     */
    private Long id;
    private Long msgId;
    private Long sessionId;
    private Long groupId;
    private Long imId;
    private Long broadcastId;
    /**
     * msgType, voiceTime, sendState, isRead and isStar are primitives: a no-arg instance holds 0
     * or false, and the DAO binds them on every write into NOT NULL columns.
     */
    private int msgType;
    private String content;
    private String imageLocal;
    private String imageUrl;
    private String voicePath;
    private String voiceUrl;
    /**
     * Stored as a SQL REAL through bindDouble and read back with getFloat.
     */
    private float voiceTime;
    private Long time;
    private int sendState;
    private boolean isRead;
    private int isStar;
    private Long quoteId;
    private String referTo;
    private boolean check;
    private boolean loading;
    private boolean play;

    /**
     * Parameter order must match the argument list in ChatMessageDao.readEntity, which follows the
     * column order; a new stored field has to go in at the same position in both.
     */
    public ChatMessage(Long id, Long msgId, Long sessionId, Long groupId, Long imId,
                       Long broadcastId, int msgType, String content, String imageLocal,
                       String imageUrl, String voicePath, String voiceUrl, float voiceTime,
                       Long time, int sendState, boolean isRead, int isStar, Long quoteId,
                       String referTo) {
        this.id = id;
        this.msgId = msgId;
        this.sessionId = sessionId;
        this.groupId = groupId;
        this.imId = imId;
        this.broadcastId = broadcastId;
        this.msgType = msgType;
        this.content = content;
        this.imageLocal = imageLocal;
        this.imageUrl = imageUrl;
        this.voicePath = voicePath;
        this.voiceUrl = voiceUrl;
        this.voiceTime = voiceTime;
        this.time = time;
        this.sendState = sendState;
        this.isRead = isRead;
        this.isStar = isStar;
        this.quoteId = quoteId;
        this.referTo = referTo;
    }

    /**
     * Leaves the Long and String fields null and the primitives 0 or false; id stays null until
     * insert.
     */
    public ChatMessage() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getMsgId() {
        return this.msgId;
    }

    public void setMsgId(Long msgId) {
        this.msgId = msgId;
    }

    public Long getSessionId() {
        return this.sessionId;
    }

    public void setSessionId(Long sessionId) {
        this.sessionId = sessionId;
    }

    public Long getGroupId() {
        return this.groupId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public Long getImId() {
        return this.imId;
    }

    public void setImId(Long imId) {
        this.imId = imId;
    }

    public Long getBroadcastId() {
        return this.broadcastId;
    }

    public void setBroadcastId(Long broadcastId) {
        this.broadcastId = broadcastId;
    }

    public int getMsgType() {
        return this.msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImageLocal() {
        return this.imageLocal;
    }

    public void setImageLocal(String imageLocal) {
        this.imageLocal = imageLocal;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getVoicePath() {
        return this.voicePath;
    }

    public void setVoicePath(String voicePath) {
        this.voicePath = voicePath;
    }

    public String getVoiceUrl() {
        return this.voiceUrl;
    }

    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }

    public float getVoiceTime() {
        return this.voiceTime;
    }

    public void setVoiceTime(float voiceTime) {
        this.voiceTime = voiceTime;
    }

    public Long getTime() {
        return this.time;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    public int getSendState() {
        return this.sendState;
    }

    public void setSendState(int sendState) {
        this.sendState = sendState;
    }

    /**
     * Named getIsRead rather than isRead; ChatMessageDao calls it to bind the 1 or 0 stored for
     * this flag.
     */
    public boolean getIsRead() {
        return this.isRead;
    }

    public void setIsRead(boolean isRead) {
        this.isRead = isRead;
    }

    public int getIsStar() {
        return this.isStar;
    }

    public void setIsStar(int isStar) {
        this.isStar = isStar;
    }

    public Long getQuoteId() {
        return this.quoteId;
    }

    public void setQuoteId(Long quoteId) {
        this.quoteId = quoteId;
    }

    public String getReferTo() {
        return this.referTo;
    }

    public void setReferTo(String referTo) {
        this.referTo = referTo;
    }

    public boolean isCheck() {
        return this.check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public boolean isLoading() {
        return this.loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public boolean isPlay() {
        return this.play;
    }

    public void setPlay(boolean play) {
        this.play = play;
    }

    /**
     * The peer of a single chat, looked up by sessionId; null when no Friend row exists.
     */
    public Friend getFriend() {
        // sessionId is passed as is, whatever the chat type; nothing is cached, so each call goes
        // through DaoFactory again.
        return DaoFactory.getInstance().getFriendDao().load2(sessionId);
    }

    /**
     * The group of a group message, looked up by groupId; null for single chats.
     */
    public MyGroup getGroup() {
        // The null check skips the lookup entirely for single chats, where groupId is unset.
        return groupId == null ? null : DaoFactory.getInstance().getMyGroupDao().load2(groupId);
    }

    @Override
    public String toString() {
        // Output looks like ChatMessage{id=7, msgId=null, sessionId=...}; a Long field that was
        // never set prints as null.
        return "ChatMessage{id=" + id + ", msgId=" + msgId + ", sessionId=" + sessionId + ", groupId=" + groupId
                + ", imId=" + imId + ", msgType=" + msgType + ", content=" + content + ", time=" + time
                + ", sendState=" + sendState + ", isRead=" + isRead + ", isStar=" + isStar + ", quoteId=" + quoteId + "}";
    }
}
