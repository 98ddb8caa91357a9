/*
 * Binds one GroupMember per row of a recycler list, with an avatar loaded from the file server and
 * the member's display name.
 */
package com.zalrolio.module_chat.ui.msg;

import android.content.Context;

import com.zalrolio.common.dao.bean.GroupMember;
import com.zalrolio.common.utils.helper.GroupMemberHelper;
import com.zalrolio.common.widget.adapter.BaseRecyclerAdapter;
import com.zalrolio.common.widget.adapter.CommonViewHolder;
import com.zalrolio.module_chat.R;

import java.util.List;

import app.util.SysConfigStore;

/**
 * The admins strip of the group management screen: each admin's avatar and name.
 */
class GroupManagerHeadAdapter extends BaseRecyclerAdapter<GroupMember> {
    final GroupManagerActivity activity;

    GroupManagerHeadAdapter(GroupManagerActivity activity, Context context, int layoutId, List<GroupMember> data) {
        super(context, layoutId, data);
        this.activity = activity;
    }

    @Override
    public void convert(CommonViewHolder holder, GroupMember member, int position) {
        // The avatar URL is the file server address from SysConfigStore with the member's avatar
        // path appended directly. The display name goes in too, the same text the name label gets.
        holder.loadImageWithPlaceholder(R.id.iv_head, SysConfigStore.getFileServerAddr(activity.mContext) + member.getAvatar(),
                GroupMemberHelper.getMemberName(member));
        holder.setText2(R.id.tv_name, GroupMemberHelper.getMemberName(member));
    }
}
