/*
 * Click handler for a friend card: it notifies the adapter's chat listener with the item position,
 * then navigates to the contact detail route with the friend's id under "userId".
 */
package com.zalrolio.module_chat.adapter;

import android.view.View;

import com.zalrolio.common.dao.bean.Friend;

import java.util.HashMap;
import java.util.Map;

import app.util.Navigator;

class FriendCardClickListener implements View.OnClickListener {
    final ChatMessageAdapter adapter;
    final int position;
    final Friend friend;

    FriendCardClickListener(ChatMessageAdapter adapter, int position, Friend friend) {
        this.adapter = adapter;
        this.position = position;
        this.friend = friend;
    }

    @Override
    public void onClick(View v) {
        adapter.chatListener.onFriendCardClick(position);
        // The listener is told before navigation starts. The route gets only the id, which is read
        // from the Friend captured at construction.
        Map<String, Object> params = new HashMap<>();
        params.put("userId", friend.getId());
        Navigator.navigateWithParams("/contact/ContactDetail", params);

    }
}
