/*
 * A plain data holder with one getter and setter per field and no logic; BroadcastDao builds it
 * through the five-argument constructor when reading a row and through the setters when refreshing
 * an existing one. Every field is a wrapper or String, so each may be null and is then stored as
 * SQL NULL.
 */
package com.zalrolio.common.dao.bean;

/**
 * Entity stored in table BROADCAST by BroadcastDao: one broadcast list with its receivers' ids and
 * names, the last content sent and its time.
 */
public class Broadcast {
    /**
     * Null until the row is inserted, when BroadcastDao writes the SQLite row id back here.
     */
    private Long id;
    private String userIds;
    private String userNames;
    private String content;
    private Long lastMessageTime;

    public Broadcast(Long id, String userIds, String userNames, String content,
                     Long lastMessageTime) {
        this.id = id;
        this.userIds = userIds;
        this.userNames = userNames;
        this.content = content;
        this.lastMessageTime = lastMessageTime;
    }

    public Broadcast() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserIds() {
        return this.userIds;
    }

    public void setUserIds(String userIds) {
        this.userIds = userIds;
    }

    public String getUserNames() {
        return this.userNames;
    }

    public void setUserNames(String userNames) {
        this.userNames = userNames;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Long getLastMessageTime() {
        return this.lastMessageTime;
    }

    public void setLastMessageTime(Long lastMessageTime) {
        this.lastMessageTime = lastMessageTime;
    }
}
