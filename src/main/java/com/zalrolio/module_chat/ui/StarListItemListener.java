/*
 * Reacts to taps on message rows in StarListActivity. A plain view click opens a popup menu for
 * the row, a reply click toggles the row's check mark, and a long click opens the chat detail
 * screen at that message. For the long click, all stored messages of the row's session are loaded
 * and the row's index among them gives the offset. The group or friend attached to the message
 * decides the navigation arguments.
 */
package com.zalrolio.module_chat.ui;

import android.view.View;

import app.data.DaoFactory;
import app.util.Navigator;

import com.zalrolio.common.bean.FileMsg;
import com.zalrolio.common.dao.bean.ChatMessage;
import com.zalrolio.common.dao.bean.ChatMessageDao;
import com.zalrolio.common.utils.helper.GroupMemberHelper;
import com.zalrolio.module_chat.adapter.ChatMessageAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 消息列表的消息条目点击监听
 */
class StarListItemListener implements ChatMessageAdapter.ChatItemListener {
    final StarListActivity activity;

    StarListItemListener(StarListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onViewClick(View view, int position) {
        try {
            this.activity.showPopupMenu(view, position);
        } catch (Exception e) {

        }
    }

    @Override
    public void onViewLongClick(View v, int position) {
        final ChatMessage chatMessageData = this.activity.tblist.get(position);
        // Messages are filtered by session id only and kept in the order the query returns them.
        List<ChatMessage> listvo = DaoFactory.getInstance().getChatMessageDao().queryBuilder()
                .where(ChatMessageDao.Properties.SessionId.eq(chatMessageData.getSessionId())).list();
        int offset = 0;
        int total = 0;
        // Example: 10 stored messages with the row at index 3 give offset 3 and limit 7, with
        // total 10; if no id matches, offset and limit stay 0.
        for (int i = 0; i < listvo.size(); i++) {
            if (listvo.get(i).getId().equals(chatMessageData.getId())) {
                total = listvo.size() - i;
                offset = i;
            }

        }
        Map<String, Object> argsMap = new HashMap<>();
        // A group takes priority over a friend, and the title is the group title followed by its
        // amount, such as "Team(5)".
        if (chatMessageData.getGroup() != null) {
            argsMap.put("sessionType", "GROUP");
            argsMap.put("groupId", chatMessageData.getSessionId());
            argsMap.put("offset", offset);
            argsMap.put("total", listvo.size());
            argsMap.put("limit", total);
            argsMap.put("chatId", chatMessageData.getId());
            argsMap.put("title", String.format("%s(%d)", chatMessageData.getGroup().getTitle(), chatMessageData.getGroup().getAmount()));
            argsMap.put("isFromSearch", true);
            argsMap.put("isFromStar", true);
            Navigator.navigateWithParams("/chat/chatDETAIL", argsMap);
        } else if (chatMessageData.getFriend() != null) {
            // Both id and imId carry the friend's id.
            argsMap.put("id", chatMessageData.getFriend().getId());
            argsMap.put("imId", chatMessageData.getFriend().getId());
            argsMap.put("title", GroupMemberHelper.getFriendName(chatMessageData.getFriend()));
            argsMap.put("offset", offset);
            argsMap.put("chatId", chatMessageData.getId());
            argsMap.put("total", listvo.size());
            argsMap.put("limit", total);
            argsMap.put("isFromSearch", true);
            argsMap.put("isFromStar", true);
            argsMap.put("head", chatMessageData.getFriend().getAvatar());
            Navigator.navigateWithParams("/chat/chatDETAIL", argsMap);
        }
        // isSending is set even when the message has neither group nor friend and no screen opens.
        activity.isSending = true;
    }

    @Override
    public void onReplyClick(int position) {
        // Flips the row's check flag and redraws the whole list.
        activity.tblist.get(position).setCheck(!activity.tblist.get(position).isCheck());
        activity.adapter3.notifyDataSetChanged();
    }

    @Override
    public void onCheckClick(int position) {

    }

    @Override
    public void onMessageClick(int position) {
        // Only records isToPhoto; nothing is opened here.
        activity.isToPhoto = true;
    }

    @Override
    public void onFileClick(ChatMessage messageVO, FileMsg file) {
    }

    @Override
    public void onAvatarClick(int position) {

    }

    @Override
    public void onLongClick(int position) {

    }

    @Override
    public void onRetryClick(int position) {

    }


}
