/*
 * Handles a tap on a friend row in the local search results and picks the action from the owning
 * activity's search type. It either opens a chat, hands the friend back to a selecting screen and
 * finishes, or shows the contact detail page.
 */
package com.zalrolio.module_contact.ui.contact;

import android.view.View;

import com.zalrolio.common.bean.Event;
import com.zalrolio.common.dao.bean.Friend;
import com.zalrolio.common.widget.adapter.CommonViewHolder;

import app.util.EventBusUtils;
import app.util.Navigator;

import java.util.HashMap;
import java.util.Map;

class FriendItemClickListener implements CommonViewHolder.OnItemClickListener {
    final LocalSearchAdapter adapter;
    final CommonViewHolder holder;

    FriendItemClickListener(LocalSearchAdapter adapter, CommonViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onItemClick(View view) {
        // Looks up the row's friend by the holder's position at click time, so the friend is taken
        // from the adapter data as it stands when tapped.
        Friend friend = (Friend) adapter.getData().get(holder.getAdapterPosition());
        switch (adapter.activity.mSearchType) {
            // Type 1 posts event_close_chat first, then opens the chat route with the friend's id
            // as imId, avatar as head and display name as title.
            case 1:
                EventBusUtils.postEvent(new Event("event_close_chat"));
                Map params = new HashMap<>();
                params.put("imId", friend.getId());
                params.put("head", friend.getAvatar());
                params.put("title", friend.getShowName());
                Navigator.navigateWithParams("/chat/chatDETAIL", params);
                break;
            // Types 2 and 3 share one path: the friend travels as the EVENT_SELECT_CONTACT
            // payload, and the search activity finishes.
            case 2:
            case 3:
                EventBusUtils.postEvent(new Event("EVENT_SELECT_CONTACT", friend));
                adapter.activity.actionFinish();
                break;
            // Any other type, including 0, opens the contact detail page keyed by userId.
            default:
                Map params1 = new HashMap<>();
                params1.put("userId", friend.getId());
                Navigator.navigateWithParams("/contact/ContactDetail", params1);
                break;
        }
    }
}
