/*
 * Pairs a member_hash String with a member list; getMembers returns the stored list itself rather
 * than a copy, and returns null until setMembers runs.
 */
package com.zalrolio.common.bean;

import java.util.List;

public class RespGroupMembers {

    private String member_hash;
    private List<GroupMemberBean> members;

    public String getMember_hash() {
        return member_hash;
    }

    public List<GroupMemberBean> getMembers() {
        return members;
    }

    public void setMember_hash(String member_hash) {
        this.member_hash = member_hash;
    }

    public void setMembers(List<GroupMemberBean> members) {
        this.members = members;
    }
}
