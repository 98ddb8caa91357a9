/*
 * Opens a group member's profile when their row in the member list is tapped, reading the member
 * from the adapter's data at the moment of the click.
 */
package com.zalrolio.module_chat.ui.msg;

import android.view.View;

import app.util.Navigator;

import com.zalrolio.common.dao.bean.GroupMember;
import com.zalrolio.common.utils.helper.GroupMemberHelper;
import com.zalrolio.common.widget.adapter.CommonViewHolder;

class GroupMemberClickListener implements CommonViewHolder.OnItemClickListener {
    final GroupMemberAdapter adapter;
    final CommonViewHolder holder;

    GroupMemberClickListener(GroupMemberAdapter adapter, CommonViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onItemClick(View p0) {
        // getAdapterPosition gives the row's current position, not the one it was bound at, so the
        // lookup stays right after the list shifts.
        GroupMember member = (GroupMember) this.adapter.getData().get(this.holder.getAdapterPosition());
        if (member.getImid() == null) {
            Navigator.navigate("/user/UserDetailActivity");
        } else {
            GroupMemberHelper.openUserDetail(this.adapter.activity.groupId.longValue(), member.getImid().longValue(), this.adapter.activity.mContext);
        }
    }
}
