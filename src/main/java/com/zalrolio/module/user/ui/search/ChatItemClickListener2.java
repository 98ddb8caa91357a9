/*
 * Opens the chat detail screen at a message picked from the search results. On click it loads
 * every stored message of that message's session and finds the clicked message's index in that
 * list. The index, the count from there to the end and the session total are passed as navigation
 * parameters. Group chats and one-to-one chats send different parameter sets to the same route.
 */
package com.zalrolio.module.user.ui.search;

import android.annotation.SuppressLint;
import android.view.View;

import app.data.DaoFactory;
import app.util.Navigator;

import com.zalrolio.common.dao.bean.ChatMessage;
import com.zalrolio.common.dao.bean.ChatMessageDao;
import com.zalrolio.common.utils.helper.GroupMemberHelper;
import com.zalrolio.common.widget.adapter.CommonViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

class ChatItemClickListener2 implements CommonViewHolder.OnItemClickListener {
  final ChatAdapter adapter;

  final CommonViewHolder holder;

  final ChatMessage message;

  ChatItemClickListener2(ChatAdapter adapter, CommonViewHolder holder, ChatMessage message) {
    this.adapter = adapter;
    this.holder = holder;
    this.message = message;
  }

  @Override
  @SuppressLint("DefaultLocale")
  public void onItemClick(View v) {
    // The row's item is read by its current adapter position at click time, but the id that is
    // looked up comes from the message captured when the row was bound.
    ChatMessage item = adapter.getData().get(holder.getAdapterPosition());

    List<ChatMessage> chatMessages = DaoFactory.getInstance().getChatMessageDao().queryBuilder()
        .where(ChatMessageDao.Properties.SessionId.eq(item.getSessionId()))
        .list();

    // offset is the clicked message's index and limit the number of messages from it to the end;
    // e.g. 10 messages with the match at index 7 give offset 7 and limit 3. If the id is not
    // found, both stay 0.
    int offset = 0, limit = 0;
    for (int i = 0; i < chatMessages.size(); i++) {
      if (chatMessages.get(i).getId().equals(message.getId())) {
        offset = i;
        limit = chatMessages.size() - i;
      }
    }

    if (item.getGroup() != null) {
      Map<String, Object> params = new HashMap<>();
      params.put("sessionType", "GROUP");
      params.put("groupId", item.getSessionId());
      params.put("offset", offset);
      params.put("total", chatMessages.size());
      params.put("chatId", message.getId());
      params.put("limit", limit);
      params.put("isFromSearch", true);
      params.put("title", String.format("%s(%d)", item.getGroup().getTitle(),
          item.getGroup().getAmount()));
      Navigator.navigateWithParams("/chat/chatDETAIL", params);
    } else if (item.getFriend() != null) {
      // A friend chat passes the friend id as both id and imId, adds the avatar as head, and sends
      // no sessionType.
      Map<String, Object> params = new HashMap<>();
      params.put("id", item.getFriend().getId());
      params.put("imId", item.getFriend().getId());
      params.put("title", GroupMemberHelper.getFriendName(item.getFriend()));
      params.put("offset", offset);
      params.put("chatId", message.getId());
      params.put("total", chatMessages.size());
      params.put("limit", limit);
      params.put("isFromSearch", true);
      params.put("head", item.getFriend().getAvatar());
      Navigator.navigateWithParams("/chat/chatDETAIL", params);
    }
  }
}
