/*
 * Binds admin rows. While activity.flag is true, it also wires a delete icon on each row that asks
 * the presenter to change that member's role.
 */
package com.zalrolio.module_chat.ui.msg;

import android.content.Context;
import android.view.View;

import com.zalrolio.common.dao.bean.GroupMember;
import com.zalrolio.common.utils.helper.GroupMemberHelper;
import com.zalrolio.common.widget.adapter.BaseRecyclerAdapter;
import com.zalrolio.common.widget.adapter.CommonViewHolder;
import com.zalrolio.module_chat.R;

import java.util.List;

import app.util.SysConfigStore;

/**
 * Admin rows. In edit mode each row shows a delete icon that sets the member back to "member".
 */
class ManagerAdapter extends BaseRecyclerAdapter<GroupMember> {
    final SetManagerActivity activity;

    ManagerAdapter(SetManagerActivity activity, Context context, int layoutId, List<GroupMember> data) {
        super(context, layoutId, data);
        this.activity = activity;
    }

    @Override
    public void convert(CommonViewHolder holder, final GroupMember member, int position) {
        // flag is read at bind time, so a mode switch shows only after the list is rebound, which
        // is why the edit and finish listeners call notifyDataSetChanged.
        if (activity.flag) {
            holder.setViewVisibility(R.id.iv_del, View.VISIBLE);
            holder.setOnClickListener2(R.id.iv_del, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // member is final so the click handler captures this row's member; it sends
                    // the member's imid, the group id and the role string "member".
                    activity.presenter.updateContactRemark(member.getImid(), activity.groupId, "member");
                }
            });
        } else {
            holder.setViewVisibility(R.id.iv_del, View.GONE);
        }
        holder.setText2(R.id.tv_name, GroupMemberHelper.getMemberName(member));
        holder.loadImageWithPlaceholder(R.id.iv_head, SysConfigStore.getFileServerAddr(activity.mContext) + member.getAvatar(),
                GroupMemberHelper.getMemberName(member));
    }
}
