/*
 * Opens the contact detail route for the user whose card was tapped in a chat message, passing
 * that user id, an add type of "card" and the message's id as navigation parameters.
 */
package com.zalrolio.module_chat.adapter;

import android.view.View;

import com.zalrolio.common.dao.bean.ChatMessage;
import app.util.Navigator;

import java.util.HashMap;

class ChatItemContactClickListener
implements View.OnClickListener {
    final ChatMessageAdapter adapter;
    final long userId;
    final ChatMessage message;

    ChatItemContactClickListener(ChatMessageAdapter chatMessageAdapter, long userId, ChatMessage chatMessage) {
        this.adapter = chatMessageAdapter;
        this.userId = userId;
        this.message = chatMessage;
    }

    @Override
    public void onClick(View view) {
        // The raw map boxes the long userId as a Long.
        HashMap hashMap = new HashMap();
        hashMap.put("userId", this.userId);
        hashMap.put("addType", "card");
        hashMap.put("msgId", this.message.getId());
        Navigator.navigateWithParams("/contact/ContactDetail", hashMap);
    }
}
