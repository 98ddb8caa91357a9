/*
 * Handles a tap on a chat search result. It loads the stored messages of that result's session and
 * finds where the tapped message sits among them. It then opens the chat detail route with that
 * position. Group sessions and one-to-one sessions get different parameter sets, and a row whose
 * message has neither a group nor a friend does nothing.
 */
package com.zalrolio.module.user.ui.search;

import android.annotation.SuppressLint;
import android.view.View;

import com.zalrolio.common.dao.bean.ChatMessage;
import com.zalrolio.common.dao.bean.ChatMessageDao;
import com.zalrolio.common.utils.helper.GroupMemberHelper;
import com.zalrolio.common.widget.adapter.CommonViewHolder;
import app.data.DaoFactory;
import app.util.Navigator;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

class ChatItemClickListener implements CommonViewHolder.OnItemClickListener {

    /**
     * Message captured when the row was bound; its id is what the loop below looks for.
     */
    final ChatMessage message;
    final SearchChatMsgAdapter adapter;
    final CommonViewHolder holder;

    ChatItemClickListener(SearchChatMsgAdapter adapter, CommonViewHolder holder, ChatMessage chatMessage) {
        this.adapter = adapter;
        this.holder = holder;
        this.message = chatMessage;
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onItemClick(View v) {

        // Reads the row's message using the holder's position at click time, not at bind time.
        ChatMessage chatMessage = adapter.getData().get(holder.getAdapterPosition());

        List<ChatMessage> chatMessages = DaoFactory.getInstance().getChatMessageDao().queryBuilder()
                .where(ChatMessageDao.Properties.SessionId.eq(chatMessage.getSessionId())).list();

        // 定位被点击的消息在会话记录中的位置
        int offset = 0;
        int total = 0;
        // Example: 10 messages with the match at index 6 give offset 6 and limit 4. With no match
        // both stay 0, and if the id occurs twice the later index wins.
        for (int i = 0; i < chatMessages.size(); i++) {
            if (chatMessages.get(i).getId().equals(message.getId())) {
                total = chatMessages.size() - i;
                offset = i;
            }
        }

        // Group is checked first, so a message with both a group and a friend opens as a group
        // chat.
        if (chatMessage.getGroup() != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("sessionType", "GROUP");
            map.put("groupId", chatMessage.getSessionId());
            map.put("offset", offset);
            map.put("total", chatMessages.size());
            map.put("limit", total);
            map.put("chatId", message.getId());
            // Title joins group title and amount, e.g. "Team(12)"; the lint suppression above
            // covers this locale-free format call.
            map.put("title", String.format("%s(%d)", chatMessage.getGroup().getTitle(), chatMessage.getGroup().getAmount()));
            map.put("isFromSearch", true);
            Navigator.navigateWithParams("/chat/chatDETAIL", map);
        } else if (chatMessage.getFriend() != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("id", chatMessage.getFriend().getId());
            map.put("imId", chatMessage.getFriend().getId());
            map.put("title", GroupMemberHelper.getFriendName(chatMessage.getFriend()));
            map.put("offset", offset);
            map.put("chatId", message.getId());
            map.put("total", chatMessages.size());
            map.put("limit", total);
            map.put("isFromSearch", true);
            map.put("head", chatMessage.getFriend().getAvatar());
            Navigator.navigateWithParams("/chat/chatDETAIL", map);
        }
    }
}
