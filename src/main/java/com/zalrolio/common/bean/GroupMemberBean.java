/*
 * Plain holder for one group member: an account nickname, a group nickname, an avatar, a long IM
 * id and a role string. It does not extend BaseBean, so it is not Serializable.
 */
package com.zalrolio.common.bean;

/**
 * 自定义的群成员信息
 */

public class GroupMemberBean {
    private String nickname;
    private String group_nickname;
    private String avatar;
    private long im_id;
    /**
     * The role is free text, and nothing here limits its values.
     */
    private String role;

    public String getAvatar() {
        return avatar;
    }

    public String getGroup_nickname() {
        return group_nickname;
    }

    public long getIm_id() {
        return im_id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getRole() {
        return role;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setGroup_nickname(String group_nickname) {
        this.group_nickname = group_nickname;
    }

    public void setIm_id(long im_id) {
        this.im_id = im_id;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setRole(String role) {
        this.role = role;
    }
}
