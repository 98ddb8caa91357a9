/*
 * Handles a tap on a hot-group row. It reads the group bean at the holder's current adapter
 * position and stores it as the activity's selected group. It opens the group chat only when the
 * local group table holds that group and the user has a self-member entry in it. Otherwise it
 * shows the join-request dialog.
 */
package com.zalrolio.module_contact.ui.contact;

import app.data.DaoFactory;

import android.view.View;

import com.zalrolio.common.bean.RespGroupList;
import com.zalrolio.common.dao.bean.MyGroup;
import com.zalrolio.common.utils.helper.GroupMemberHelper;
import com.zalrolio.common.widget.adapter.CommonViewHolder;
import app.util.Navigator;

import java.util.HashMap;
import java.util.Map;

class HotGroupItemClickListener implements CommonViewHolder.OnItemClickListener {
  HotGroupItemClickListener(HotGroupsAdapter adapter, CommonViewHolder holder) {
    this.adapter = adapter;
    this.holder = holder;
  }

  final HotGroupsAdapter adapter;
  final CommonViewHolder holder;

  @Override
  public void onItemClick(View view) {
    RespGroupList.GroupsBean groupsBean = (RespGroupList.GroupsBean) adapter.getData().get(holder.getAdapterPosition());
    // showReqDialog and the activity's later join callbacks read selectedGroup, so it is set
    // before either branch runs.
    adapter.activity.selectedGroup = groupsBean;
    MyGroup group = DaoFactory.getInstance().getMyGroupDao().load2(Long.valueOf(adapter.activity.selectedGroup.getGroup_id()));
    if (group == null) {
      adapter.activity.showReqDialog(adapter.activity.selectedGroup);
      return;
    }
    if (GroupMemberHelper.getSelfMember(group.getId()) != null) {
      Map<String, Object> bundle = new HashMap<>();
      bundle.put("sessionType", "GROUP");
      bundle.put("groupId", group.getId());
      // The title joins the name and member count; a group titled Chat with amount 12 becomes
      // "Chat(12)".
      bundle.put("title", String.format("%s(%d)", group.getTitle(), group.getAmount()));
      Navigator.navigateWithParams("/chat/chatDETAIL", bundle);
    } else {
      adapter.activity.showReqDialog(adapter.activity.selectedGroup);
    }
  }
}
