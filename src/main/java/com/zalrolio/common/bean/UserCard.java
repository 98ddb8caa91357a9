package com.zalrolio.common.bean;

/**
 * A contact card as a chat message carries it in its content (JSON with nickName, userId, avatar).
 */
public class UserCard {
    private String nickName;
    private long userId;
    private String avatar;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
