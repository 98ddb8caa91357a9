/*
 * A plain mutable holder for one group record, with twenty fields in the same order as the columns
 * that MyGroupDao reads and writes. The full constructor copies every argument as given, with no
 * checks, so null is kept for any Long or String field. The no-argument constructor keeps the
 * field initialisers below; Long fields with no initialiser start as null and int fields start as
 * 0. Getters and setters only read or assign one field each.
 */
package com.zalrolio.common.dao.bean;

public class MyGroup {
    private Long id;
    private String title;
    private String groupHead;
    /**
     * The default "open" holds only after the no-argument constructor; the full constructor
     * overwrites it, so a null desc column read by the DAO yields null here, not "open".
     */
    private String desc = "open";
    private int amount;
    private Long ownerId;
    private Long creatorId;
    private String memberHash;
    private int isDisturb;
    private Long setTopTime;
    private String notice;
    /**
     * This field is boxed, so despite the 0 default it can still become null through the setter or
     * the full constructor.
     */
    private Long noticeTime = 0l;
    /**
     * Starts at 1 only with the no-argument constructor; canAddFriend below follows the same rule.
     */
    private int canInvite = 1;
    private int joinType;
    private int canAddFriend = 1;
    private Long updateTime;
    private int noSpeaking;
    /**
     * As with desc, "common" is replaced by whatever the full constructor receives, including
     * null.
     */
    private String groupType = "common";
    private String remark;
    private int remark1;

    /**
     * Parameter order matches the column order 0 to 19 used by MyGroupDao.readEntity, so
     * reordering parameters here would silently swap values read from the database.
     */
    public MyGroup(Long id, String title, String groupHead, String desc,
                   int amount, Long ownerId, Long creatorId, String memberHash,
                   int isDisturb, Long setTopTime, String notice, Long noticeTime,
                   int canInvite, int joinType, int canAddFriend, Long updateTime,
                   int noSpeaking, String groupType, String remark, int remark1) {
        this.id = id;
        this.title = title;
        this.groupHead = groupHead;
        this.desc = desc;
        this.amount = amount;
        this.ownerId = ownerId;
        this.creatorId = creatorId;
        this.memberHash = memberHash;
        this.isDisturb = isDisturb;
        this.setTopTime = setTopTime;
        this.notice = notice;
        this.noticeTime = noticeTime;
        this.canInvite = canInvite;
        this.joinType = joinType;
        this.canAddFriend = canAddFriend;
        this.updateTime = updateTime;
        this.noSpeaking = noSpeaking;
        this.groupType = groupType;
        this.remark = remark;
        this.remark1 = remark1;
    }

    /**
     * Leaves id null, which the DAO's hasKey reports as having no key until an insert assigns one.
     */
    public MyGroup() {
    }

    public int getAmount() {
        return this.amount;
    }

    public int getCanAddFriend() {
        return this.canAddFriend;
    }

    public int getCanInvite() {
        return this.canInvite;
    }

    public Long getCreatorId() {
        return this.creatorId;
    }

    public String getDesc() {
        return this.desc;
    }

    public String getGroupHead() {
        return this.groupHead;
    }

    public String getGroupType() {
        return this.groupType;
    }

    public Long getId() {
        return this.id;
    }

    public int getIsDisturb() {
        return this.isDisturb;
    }

    public int getJoinType() {
        return this.joinType;
    }

    public String getMemberHash() {
        return this.memberHash;
    }

    public int getNoSpeaking() {
        return this.noSpeaking;
    }

    public String getNotice() {
        return this.notice;
    }

    /**
     * May return null even though the field starts at 0, so callers unboxing it need a null check.
     */
    public Long getNoticeTime() {
        return this.noticeTime;
    }

    public Long getOwnerId() {
        return this.ownerId;
    }

    public String getRemark() {
        return this.remark;
    }

    public int getRemark1() {
        return this.remark1;
    }

    public Long getSetTopTime() {
        return this.setTopTime;
    }

    public String getTitle() {
        return this.title;
    }

    public Long getUpdateTime() {
        return this.updateTime;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setCanAddFriend(int canAddFriend) {
        this.canAddFriend = canAddFriend;
    }

    public void setCanInvite(int canInvite) {
        this.canInvite = canInvite;
    }

    public void setCreatorId(Long creatorId) {
        this.creatorId = creatorId;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setGroupHead(String groupHead) {
        this.groupHead = groupHead;
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }

    /**
     * MyGroupDao.updateKeyAfterInsert calls this with the new row id after an insert.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public void setIsDisturb(int isDisturb) {
        this.isDisturb = isDisturb;
    }

    public void setJoinType(int joinType) {
        this.joinType = joinType;
    }

    public void setMemberHash(String memberHash) {
        this.memberHash = memberHash;
    }

    public void setNoSpeaking(int noSpeaking) {
        this.noSpeaking = noSpeaking;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public void setNoticeTime(Long noticeTime) {
        this.noticeTime = noticeTime;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRemark1(int remark1) {
        this.remark1 = remark1;
    }

    public void setSetTopTime(Long setTopTime) {
        this.setTopTime = setTopTime;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }
}
