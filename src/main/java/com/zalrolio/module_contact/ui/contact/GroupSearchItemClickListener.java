/*
 * Handles a tap on a group search result. In search type 2 the chosen group is posted in an
 * EVENT_SELECT_GROUP_TRANS event and the search screen finishes; otherwise an event_close_chat
 * event is posted first, then the group chat screen is opened with route parameters.
 */
package com.zalrolio.module_contact.ui.contact;

import android.annotation.SuppressLint;
import android.view.View;

import com.zalrolio.common.bean.Event;
import com.zalrolio.common.bean.SearchGroupBean;
import com.zalrolio.common.dao.bean.MyGroup;
import com.zalrolio.common.widget.adapter.CommonViewHolder;

import java.util.HashMap;
import java.util.Map;

import app.util.EventBusUtils;
import app.util.Navigator;

/**
 * 搜索群的点击监听器
 */
class GroupSearchItemClickListener implements CommonViewHolder.OnItemClickListener {
    final SearchGroupAdapter adapter;
    final CommonViewHolder holder;

    GroupSearchItemClickListener(SearchGroupAdapter adapter, CommonViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onItemClick(View v) {
        SearchGroupBean searchGroup = adapter.getData().get(holder.getAdapterPosition());
        MyGroup myGroup = searchGroup.getGroup();
        if (2 == adapter.activity.mSearchType) {
            EventBusUtils.postEvent(new Event("EVENT_SELECT_GROUP_TRANS", myGroup));
            adapter.activity.actionFinish();
        } else {
            //打开群聊会话
            EventBusUtils.postEvent(new Event("event_close_chat"));
            Map<String, Object> params = new HashMap<>();
            params.put("sessionType", "GROUP");
            params.put("groupId", myGroup.getId());
            // The title joins the group name and member count, e.g. title "Team" and amount 12
            // give "Team(12)"; %d needs an integral amount, and no Locale is passed, which the
            // lint suppression covers.
            params.put("title", String.format("%s(%d)", myGroup.getTitle(), myGroup.getAmount()));
            Navigator.navigateWithParams("/chat/chatDETAIL", params);
        }
    }
}
