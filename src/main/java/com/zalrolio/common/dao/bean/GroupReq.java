/*
 * Holds one group join request, with group details, requester details, an invite id, join type,
 * message, status, request time and read flag. GroupReqDao fills it from a cursor and writes it
 * back field by field.
 */
package com.zalrolio.common.dao.bean;

/**
 * Entity stored in table GROUP_REQ by GroupReqDao, keyed by the server's request id. joinType is 1
 * open, 2 verify, 3 closed; status is request, receive, pass or reject.
 */
public class GroupReq {
    /**
     * Stored as the table's "_id" primary key; when it is null on insert, SQLite assigns a rowid
     * and the DAO writes it back here.
     */
    private Long reqId;
    private Long groupId;
    private String groupName;
    private String groupAvatar;
    private Long imId;
    private String nickname;
    private String avatar;
    /**
     * Primitive, so a request built without it holds 0; its column is NOT NULL.
     */
    private long inviteId;
    private int joinType;
    private String message;
    private String status;
    /**
     * Boxed, unlike inviteId, so a missing request time stays null and is stored as NULL.
     */
    private Long requestAt;
    /**
     * Kept as an int in a NOT NULL column, and read back with getInt.
     */
    private int isRead;

    /**
     * The parameter order is the column order that GroupReqDao.readEntity passes values in, so
     * reordering parameters here breaks loading.
     */
    public GroupReq(Long reqId, Long groupId, String groupName, String groupAvatar, Long imId,
                    String nickname, String avatar, long inviteId, int joinType, String message,
                    String status, Long requestAt, int isRead) {
        this.reqId = reqId;
        this.groupId = groupId;
        this.groupName = groupName;
        this.groupAvatar = groupAvatar;
        this.imId = imId;
        this.nickname = nickname;
        this.avatar = avatar;
        this.inviteId = inviteId;
        this.joinType = joinType;
        this.message = message;
        this.status = status;
        this.requestAt = requestAt;
        this.isRead = isRead;
    }

    /**
     * Leaves object fields null and primitive fields 0, and is the form the DAO's in-place
     * readEntity fills.
     */
    public GroupReq() {
    }

    public Long getReqId() {
        return this.reqId;
    }

    public void setReqId(Long reqId) {
        this.reqId = reqId;
    }

    public Long getGroupId() {
        return this.groupId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return this.groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupAvatar() {
        return this.groupAvatar;
    }

    public void setGroupAvatar(String groupAvatar) {
        this.groupAvatar = groupAvatar;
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

    public String getAvatar() {
        return this.avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public long getInviteId() {
        return this.inviteId;
    }

    public void setInviteId(long inviteId) {
        this.inviteId = inviteId;
    }

    public int getJoinType() {
        return this.joinType;
    }

    public void setJoinType(int joinType) {
        this.joinType = joinType;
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
}
