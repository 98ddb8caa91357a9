package com.zalrolio.common.dao.bean;

/**
 * Entity stored in table FRIEND by FriendDao. id is the contact's imId. beDeleted 1 marks a removed
 * friend or a stranger kept for display; isBlacked 2 and up means the contact blocked the user.
 * remark1 is a spare int column.
 */
public class Friend {
    private Long id;
    private String nickname;
    private String phone;
    private String memo;
    private String avatar;
    private int isBlacked;
    private int remark1;
    private int beDeleted;

    public Friend(Long id, String nickname, String phone, String memo, String avatar,
                  int isBlacked, int remark1, int beDeleted) {
        this.id = id;
        this.nickname = nickname;
        this.phone = phone;
        this.memo = memo;
        this.avatar = avatar;
        this.isBlacked = isBlacked;
        this.remark1 = remark1;
        this.beDeleted = beDeleted;
    }

    public Friend() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getNickname() {
        return this.nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPhone() {
        return this.phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getMemo() {
        return this.memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getAvatar() {
        return this.avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getIsBlacked() {
        return this.isBlacked;
    }

    public void setIsBlacked(int isBlacked) {
        this.isBlacked = isBlacked;
    }

    public int getRemark1() {
        return this.remark1;
    }

    public void setRemark1(int remark1) {
        this.remark1 = remark1;
    }

    public int getBeDeleted() {
        return this.beDeleted;
    }

    public void setBeDeleted(int beDeleted) {
        this.beDeleted = beDeleted;
    }

    /**
     * The memo when it is set, else the nickname.
     */
    public String getShowName() {
        return memo != null && memo.length() > 0 ? memo : nickname;
    }
}
