/*
 * Opens the "/contact/ContactDetail" route when a card is tapped. It passes the card's user id,
 * the add type "card" and the message id as route parameters.
 */
package com.zalrolio.module_chat.adapter;

import android.view.View;

import com.zalrolio.common.dao.bean.ChatMessage;

import java.util.HashMap;
import java.util.Map;

import app.util.Navigator;

class CardToContactClickListener implements View.OnClickListener {
    final ChatMessageAdapter adapter;
    final long userId;
    final ChatMessage message;

    CardToContactClickListener(ChatMessageAdapter adapter, long userId, ChatMessage message) {
        this.adapter = adapter;
        this.userId = userId;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        Map<String,Object> params = new HashMap<>();
        params.put("userId",userId);
        params.put("addType","card");
        // This uses getId(), while the long-press copy uses getMsgId(). Whatever reads "msgId" on
        // the detail screen gets the first of these.
        params.put("msgId",message.getId());
        Navigator.navigateWithParams("/contact/ContactDetail", params);
    }
}
