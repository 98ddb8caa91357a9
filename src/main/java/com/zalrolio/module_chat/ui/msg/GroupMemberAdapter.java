package com.zalrolio.module_chat.ui.msg;

import android.content.Context;

import app.util.SysConfigStore;

import com.zalrolio.common.dao.bean.GroupMember;
import com.zalrolio.common.utils.helper.GroupMemberHelper;
import com.zalrolio.common.widget.adapter.BaseRecyclerAdapter;
import com.zalrolio.common.widget.adapter.CommonViewHolder;
import com.zalrolio.module_chat.R;

import java.util.List;

/**
 * Adapter for the member grid on the group settings screen.
 */
class GroupMemberAdapter extends BaseRecyclerAdapter<GroupMember> {
    final GroupSettingActivity activity;

    GroupMemberAdapter(GroupSettingActivity activity, Context mContext, int mLayoutId, List<GroupMember> mData) {
        super(mContext, mLayoutId, mData);
        this.activity = activity;
    }

    @Override
    public void convert(CommonViewHolder holder, final GroupMember member, int position) {
        // The avatar URL is the file server address followed by the member avatar. The member name is used
        // for the placeholder and also as the label.
        holder.loadImageWithPlaceholder(R.id.iv_head, SysConfigStore.getFileServerAddr(this.activity.mContext) + member.getAvatar(), GroupMemberHelper.getMemberName(member));
        holder.setText2(R.id.tv_name, GroupMemberHelper.getMemberName(member));
        // A new listener is set on each bind. It reads the position at tap time, so a recycled
        // holder opens the right member.
        holder.setOnItemClickListener(new GroupMemberClickListener(this, holder));
    }
}
