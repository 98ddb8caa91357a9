/*
 * One contact-list row for the indexable list library, which groups and indexes rows by the string
 * getFieldIndexBy returns, here showName. A row is built from either a Friend or a GroupMember;
 * both constructors copy the avatar and ids and take showName from GroupMemberHelper. getFriend
 * builds a Friend back from the stored fields. isSel and isDisabled hold the row's selection state
 * in the list.
 */
package com.zalrolio.common.bean;

import com.zalrolio.common.dao.bean.Friend;
import com.zalrolio.common.dao.bean.GroupMember;
import com.zalrolio.common.utils.helper.GroupMemberHelper;

import me.yokeyword.indexablerv.IndexableEntity;

/**
 * 通讯录中单个条目的实体类
 */

public class IndexBean implements IndexableEntity {
    private Long id;
    private String nickname;
    private String avatar;
    private Long userId;
    private String phone;
    private String friend_nickname;
    private String role;
    private String showName;

    private boolean isSel;//是否选中
    private boolean isDisabled;//人员是否可选

    public String getAvatar() {
        return avatar;
    }

    @Override
    public String getFieldIndexBy() {
        return showName;
    }

    /**
     * Each call creates a new Friend, with userId as its id and friend_nickname as its memo;
     * phone, role and showName are not carried over.
     */
    public Friend getFriend() {
        Friend friend = new Friend();
        friend.setAvatar(this.avatar);
        friend.setId(this.userId);
        friend.setNickname(this.nickname);
        friend.setMemo(this.friend_nickname);

        return friend;
    }

    public String getFriend_nickname() {
        return friend_nickname;
    }

    public Long getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhone() {
        return phone;
    }

    public String getRole() {
        return role;
    }

    public String getShowName() {
        return showName;
    }

    public Long getUserId() {
        return userId;
    }

    public boolean isDisabled() {
        return isDisabled;
    }

    public boolean isSel() {
        return isSel;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setDisabled(boolean disabled) {
        isDisabled = disabled;
    }

    @Override
    public void setFieldIndexBy(String indexField) {
        this.showName = indexField;
    }

    @Override
    public void setFieldPinyinIndexBy(String pinyin) {

    }

    public void setFriend_nickname(String friend_nickname) {
        this.friend_nickname = friend_nickname;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setSel(boolean sel) {
        isSel = sel;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    /**
     * 根据Friend 实体类来初始化数据
     * @param friend 好友实体
     */
    public IndexBean(Friend friend){
        // id and userId both take the friend's id, so the two are equal for rows built from a
        // Friend.
        this.id = friend.getId();
        this.avatar = friend.getAvatar();
        this.nickname = friend.getNickname();
        // The memo is stored as friend_nickname, and getFriend writes it back as the memo, so it
        // survives a round trip.
        this.friend_nickname = friend.getMemo();
        this.userId = friend.getId();
        this.showName = GroupMemberHelper.getFriendName(friend);
    }

    /**
     * 根据群成员实体类初始化数据
     * @param member 群成员实体
     */
    public IndexBean(GroupMember member){
        // Group rows use the member's imid as both id and userId; nickname comes from getShowName,
        // and friend_nickname and phone stay null.
        this.id = member.getImid();
        this.avatar = member.getAvatar();
        this.nickname = member.getShowName();
        this.userId = member.getImid();
        this.role = member.getRole();
        this.showName = GroupMemberHelper.getMemberName(member);
    }
    /**
     * Every field starts null or false, so the caller fills the row through the setters.
     */
    public IndexBean() {
    }
}
