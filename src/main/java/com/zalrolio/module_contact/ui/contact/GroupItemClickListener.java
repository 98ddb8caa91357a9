/*
 * Click handler for a row of the group list that opens that group's chat. It first posts a
 * close-chat event on the bus. It then builds a parameter map for a GROUP session with the group
 * id and a title, and routes to the chat detail path.
 */
package com.zalrolio.module_contact.ui.contact;

import android.view.View;

import app.util.EventBusUtils;
import app.util.Navigator;

import com.zalrolio.common.bean.Event;
import com.zalrolio.common.bean.RespGroupList;
import com.zalrolio.common.widget.adapter.CommonViewHolder;

import java.util.HashMap;
import java.util.Map;

class GroupItemClickListener implements View.OnClickListener {

    final MyGroupsAdapter adapter;
    final CommonViewHolder holder;

    GroupItemClickListener(MyGroupsAdapter adapter, CommonViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Posted before the item lookup and the navigation, so it goes out on every tap.
        EventBusUtils.postEvent(new Event("event_close_chat"));
        RespGroupList.GroupsBean item = adapter.getData().get(holder.getAdapterPosition());
        Map<String, Object> params = new HashMap<>();
        params.put("sessionType", "GROUP");
        params.put("groupId", item.getGroup_id());
        // The title is the name followed by the count in parentheses; for example, name "Team"
        // with count 12 gives "Team(12)".
        params.put("title", String.format("%s(%d)", item.getName(), item.getCount()));

        Navigator.navigateWithParams("/chat/chatDETAIL", params);
    }
}
