/*
 * Opens the chat detail screen at a file message chosen from the search results. It queries every
 * message in the clicked message's session and locates the clicked message by id. It then passes
 * that position, the remaining count and the session total to the chat route, using a group
 * parameter set or a friend parameter set.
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

class FileItemClickListener implements CommonViewHolder.OnItemClickListener {
  final FileAdapter adapter;

  final CommonViewHolder holder;

  final ChatMessage message;

  FileItemClickListener(FileAdapter adapter, CommonViewHolder holder, ChatMessage message) {
    this.adapter = adapter;
    this.holder = holder;
    this.message = message;
  }

  @Override
  @SuppressLint("DefaultLocale")
  public void onItemClick(View v) {
    // The item comes from the adapter position at click time, while the id searched for is the
    // message captured when the row was bound.
    ChatMessage item = adapter.getData().get(holder.getAdapterPosition());

    List<ChatMessage> chatMessages = DaoFactory.getInstance().getChatMessageDao().queryBuilder()
        .where(ChatMessageDao.Properties.SessionId.eq(item.getSessionId()))
        .list();

    // The loop keeps the index of the matching id; e.g. 4 messages with the match at index 1 give
    // offset 1 and limit 3. With no match, both remain 0.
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
      // For a friend, the friend id goes in as both id and imId and the avatar as head;
      // sessionType is not set.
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
