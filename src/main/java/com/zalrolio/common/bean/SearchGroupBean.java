/*
 * Pairs one MyGroup, given at construction, with a list of GroupMember. The list stays null until
 * setGroupMembers is called, so callers of getGroupMembers must handle null before then.
 */
package com.zalrolio.common.bean;

import com.zalrolio.common.dao.bean.GroupMember;
import com.zalrolio.common.dao.bean.MyGroup;

import java.util.List;

public class SearchGroupBean {
    private MyGroup mGroup;
    private List<GroupMember> mGroupMembers;

    /**
     * Sets only the group. No member list is created here, not even an empty one.
     */
    public SearchGroupBean(MyGroup group) {
        mGroup = group;
    }

    public MyGroup getGroup() {
        return mGroup;
    }

    public List<GroupMember> getGroupMembers() {
        return mGroupMembers;
    }

    public void setGroup(MyGroup group) {
        mGroup = group;
    }

    public void setGroupMembers(List<GroupMember> groupMembers) {
        this.mGroupMembers = groupMembers;
    }
}
