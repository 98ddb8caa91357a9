/*
 * Holds one friend-request record for the FRIEND_REQ table, which FriendReqDao reads and writes
 * through the all-arguments constructor, the getters and the setters. imId is the primary key, so
 * the table holds at most one row per other user, and a second insert with the same imId runs into
 * the existing row instead of adding another.
 */
package com.zalrolio.common.dao.bean;

/**
 * Entity stored in table FRIEND_REQ by FriendReqDao, one row per other user, keyed by that user's
 * imId. status is request (sent), receive (received) or pass (accepted).
 */
public class FriendReq {
    /**
     * Primary key, stored in the _id column; a null value lets the DAO's insert assign one.
     */
    private Long imId;
    private String nickname;
    private String avatarUrl;
    private String message;
    private String status;
    private Long requestAt;
    /**
     * Primitive int, so its column is NOT NULL and an unset value is stored as 0.
     */
    private int isRead;
    private String addBy;
    /**
     * A nullable Long stored in its own column, separate from the key imId.
     */
    private Long reqId;

    /**
     * The parameter order matches the column order, which FriendReqDao.readEntity relies on when
     * it passes cursor values by position.
     */
    public FriendReq(Long imId, String nickname, String avatarUrl, String message, String status,
                     Long requestAt, int isRead, String addBy, Long reqId) {
        this.imId = imId;
        this.nickname = nickname;
        this.avatarUrl = avatarUrl;
        this.message = message;
        this.status = status;
        this.requestAt = requestAt;
        this.isRead = isRead;
        this.addBy = addBy;
        this.reqId = reqId;
    }

    /**
     * Empty instance: every reference field starts as null and isRead starts as 0.
     */
    public FriendReq() {
    }

    public Long getImId() {
        return this.imId;
    }

    public void setImId(Long imId) {
        this.imId = imId;
    }

    public String getNickname() {
        return this.nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatarUrl() {
        return this.avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getMessage() {
        return this.message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getStatus() {
        return this.status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Long getRequestAt() {
        return this.requestAt;
    }

    public void setRequestAt(Long requestAt) {
        this.requestAt = requestAt;
    }

    public int getIsRead() {
        return this.isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public String getAddBy() {
        return this.addBy;
    }

    public void setAddBy(String addBy) {
        this.addBy = addBy;
    }

    public Long getReqId() {
        return this.reqId;
    }

    public void setReqId(Long reqId) {
        this.reqId = reqId;
    }
}
