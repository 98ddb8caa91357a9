/*
 * Handles a tap on a group result. When the activity's actionType is "tranMsg", it posts
 * EVENT_SELECT_GROUP_TRANS carrying the group. Otherwise it opens the chat detail route for that
 * group as a GROUP session, passing the group id and a title.
 */
package com.zalrolio.module.user.ui.search;

import android.annotation.SuppressLint;
import android.view.View;

import app.util.EventBusUtils;
import app.util.Navigator;

import com.zalrolio.common.bean.Event;
import com.zalrolio.common.bean.SearchGroupBean;
import com.zalrolio.common.dao.bean.MyGroup;
import com.zalrolio.common.widget.adapter.CommonViewHolder;

import java.util.HashMap;
import java.util.Map;

class GroupItemClickListener implements CommonViewHolder.OnItemClickListener {
  final GroupAdapter adapter;

  final CommonViewHolder holder;

  GroupItemClickListener(GroupAdapter adapter, CommonViewHolder holder) {
    this.adapter = adapter;
    this.holder = holder;
  }

  @Override
  @SuppressLint("DefaultLocale")
  public void onItemClick(View v) {
    SearchGroupBean itemBean = adapter.getData().get(holder.getAdapterPosition());
    MyGroup item = itemBean.getGroup();

    if ("tranMsg".equals(adapter.activity.actionType)) {
      EventBusUtils.postEvent(new Event("EVENT_SELECT_GROUP_TRANS", item));
    } else {
      Map<String, Object> params = new HashMap<>();
      params.put("sessionType", "GROUP");
      params.put("groupId", item.getId());
      // The title is the group title followed by the amount in parentheses; e.g. Team with amount
      // 5 gives Team(5).
      params.put("title", String.format("%s(%d)", item.getTitle(), item.getAmount()));
      Navigator.navigateWithParams("/chat/chatDETAIL", params);
    }
  }
}
