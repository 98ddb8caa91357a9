package com.zalrolio.common.dao.bean;

/**
 * Entity stored in table GROUP_MEMBER by GroupMemberDao. id is a local row id. role is owner, admin
 * or member; status is nor or del; noSpeaking is the mute end time in seconds, 0 when not muted.
 */
public class GroupMember {
    private Long id;
    private Long groupId;
    private Long imid;
    private String nickName;
    private String memo;
    private String avatar;
    private String role;
    /**
     * A new member is active ("nor") unless set otherwise; the member queries skip only "del".
     */
    private String status = "nor";
    private long noSpeaking;

    public GroupMember(Long id, Long groupId, Long imid, String nickName, String memo,
                       String avatar, String role, String status, long noSpeaking) {
        this.id = id;
        this.groupId = groupId;
        this.imid = imid;
        this.nickName = nickName;
        this.memo = memo;
        this.avatar = avatar;
        this.role = role;
        this.status = status;
        this.noSpeaking = noSpeaking;
    }

    public GroupMember() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getGroupId() {
        return this.groupId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public Long getImid() {
        return this.imid;
    }

    public void setImid(Long imid) {
        this.imid = imid;
    }

    public String getNickName() {
        return this.nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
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

    public String getRole() {
        return this.role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getStatus() {
        return this.status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public long getNoSpeaking() {
        return this.noSpeaking;
    }

    public void setNoSpeaking(long noSpeaking) {
        this.noSpeaking = noSpeaking;
    }

    /**
     * The group memo when it is set, else the nickname.
     */
    public String getShowName() {
        return memo != null && memo.length() > 0 ? memo : nickName;
    }
}
