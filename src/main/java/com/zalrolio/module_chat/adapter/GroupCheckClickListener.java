/*
 * Opens ReqGroupCheckActivity for the tapped message's group, passing the group id and a request
 * id read through the chat-session DAO.
 */
package com.zalrolio.module_chat.adapter;

import android.content.Intent;
import android.view.View;

import app.data.DaoFactory;

import com.zalrolio.common.dao.bean.ChatMessage;
import com.zalrolio.module_chat.ui.group.ReqGroupCheckActivity;

class GroupCheckClickListener implements View.OnClickListener {
    final ChatMessageAdapter adapter;
    final ChatMessage        message;

    GroupCheckClickListener(ChatMessageAdapter adapter, ChatMessage message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(adapter.context, ReqGroupCheckActivity.class);
        i.putExtra("groupId", message.getGroupId());
        // The reqId comes from the session returned by load2(-1l), not from the message. It is
        // cast to long so the extra is stored as a long.
        i.putExtra("reqId", (long) DaoFactory.getInstance().getChatSessionDao().load2(-1l).getReqId());
        adapter.context.startActivity(i);
    }
}
