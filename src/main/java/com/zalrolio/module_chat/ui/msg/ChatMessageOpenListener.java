/*
 * Opens a chat at the position of a tapped local search result. On click it posts a close-chat
 * event and loads every stored message of the searching activity's session. It then finds the
 * tapped message's index in that list. That index, a limit and the list size go either to a route
 * for group sessions or to a ChatActivity start for any other session type. sessionId, sessionType
 * and friend are read from the adapter's activity at click time.
 */
package com.zalrolio.module_chat.ui.msg;

import app.data.DaoFactory;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.zalrolio.common.bean.Event;
import com.zalrolio.common.dao.bean.ChatMessage;
import com.zalrolio.common.dao.bean.ChatMessageDao;
import com.zalrolio.common.dao.bean.MyGroup;
import com.zalrolio.common.widget.adapter.CommonViewHolder;
import com.zalrolio.module_chat.ui.ChatActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.util.EventBusUtils;
import app.util.Navigator;

class ChatMessageOpenListener implements CommonViewHolder.OnItemClickListener {


    final LocalMsgSearchAdapter adapter;
    final ChatMessage message;

    ChatMessageOpenListener(LocalMsgSearchAdapter adapter, ChatMessage message) {
        this.adapter = adapter;
        this.message = message;

    }

    @Override
    public void onItemClick(View view) {
        // Posted before the query, so it goes out even when the group branch later returns early.
        EventBusUtils.postEvent(new Event("event_close_chat"));
        List<ChatMessage> list = DaoFactory.getInstance().getChatMessageDao().queryBuilder()
                .where(ChatMessageDao.Properties.SessionId.eq(adapter.activity.sessionId)).list();

        int offset = 0;
        int limit = 0;
        // The loop covers the whole list, so with a repeated id the last match wins, and with no
        // match offset and limit stay 0. Example: 10 messages, tapped at index 3, gives offset 3
        // and limit 10 - 3 + 1 = 8.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getId().equals(message.getId())){
                    offset = i;
                    limit = list.size()-i+1;
            }
        }

        if ("GROUP".equals(adapter.activity.sessionType)) {
            MyGroup myGroup = DaoFactory.getInstance().getMyGroupDao().load(Long.valueOf(adapter.activity.sessionId));
            // Without a stored group row nothing opens.
            if (myGroup == null) {
                return;
            }
            Map<String, Object> params1 = new HashMap<>();
            params1.put("sessionType", "GROUP");
            params1.put("groupId", adapter.activity.sessionId);
            params1.put("offset", offset);
            params1.put("isFromSearch", true);
            params1.put("chatId", message.getId());
            params1.put("total", list.size());
            params1.put("limit", limit);
            // Example: a group titled "Team" with amount 12 gives the title "Team(12)".
            params1.put("title", String.format("%s(%d)",  myGroup.getTitle(), myGroup. getAmount()));
            EventBusUtils.postEvent(new Event("event_close_chat"));
            Navigator.navigateWithParams("/chat/chatDETAIL", params1);
        } else {
            // The title prefers the friend's memo, then nickname, and is empty when friend is
            // null, as is head. The session id is sent as both id and imId.
            adapter.activity.startActivity(new Intent(adapter.activity, ChatActivity.class)
                    .putExtra("id", adapter.activity.sessionId)
                    .putExtra("title", adapter.activity.friend == null ? "" : !TextUtils.isEmpty(adapter.activity.friend.getMemo()) ? adapter.activity.friend.getMemo() : adapter.activity.friend.getNickname())
                    .putExtra("imId", adapter.activity.sessionId)
                    .putExtra("chatId", message.getId())
                    .putExtra("offset", offset)
                    .putExtra("isFromSearch", true)
                    .putExtra("limit", limit)
                    .putExtra("total", list.size())
                    .putExtra("head", adapter.activity.friend != null ? adapter.activity.friend.getAvatar() : ""));
        }
    }
}
