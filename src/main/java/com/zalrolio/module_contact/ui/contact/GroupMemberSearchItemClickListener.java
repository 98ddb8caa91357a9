/*
 * Handles a tap on a group member search result. In search type 1 it posts the member in an
 * EVENT_SELECT_GROUP_M event and finishes the search screen; any other type opens that member's
 * detail within the activity's group.
 */
package com.zalrolio.module_contact.ui.contact;

import android.view.View;

import com.zalrolio.common.bean.Event;
import com.zalrolio.common.dao.bean.GroupMember;
import com.zalrolio.common.utils.helper.GroupMemberHelper;
import com.zalrolio.common.widget.adapter.CommonViewHolder;

import app.util.EventBusUtils;

/**
 * 搜索群成员的点击监听器
 */
class GroupMemberSearchItemClickListener implements CommonViewHolder.OnItemClickListener {

    final GroupMemberSearchAdapter adapter;
    final CommonViewHolder holder;

    GroupMemberSearchItemClickListener(GroupMemberSearchAdapter adapter, CommonViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }


    @Override
    public void onItemClick(View v) {
        // The position comes from the holder at tap time, so it matches the adapter's current data
        // even after rows have moved.
        GroupMember member = adapter.getData().get(holder.getAdapterPosition());
        if (1 == adapter.activity.mSearchType) {
            EventBusUtils.postEvent(new Event("EVENT_SELECT_GROUP_M",member));
            adapter.activity.actionFinish();
        }else{
            GroupMemberHelper.openUserDetail(adapter.activity.groupId,member.getImid(),adapter.activity.context);
        }
    }
}
