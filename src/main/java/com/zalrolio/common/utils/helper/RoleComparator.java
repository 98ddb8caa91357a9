/*
 * Sorts group members by ascending GroupMemberHelper.roleRank of their roles, so a lower rank
 * comes first.
 */
package com.zalrolio.common.utils.helper;

import com.zalrolio.common.dao.bean.GroupMember;

import java.util.Comparator;

final class RoleComparator implements Comparator<GroupMember> {
    @Override
    public int compare(final GroupMember member, final GroupMember other) {
        return GroupMemberHelper.roleRank(member.getRole()) - GroupMemberHelper.roleRank(other.getRole());
    }
}
