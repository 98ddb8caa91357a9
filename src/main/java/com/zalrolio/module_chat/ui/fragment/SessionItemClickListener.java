/*
 * Handles a tap on a session row by its sessionType. GROUP opens the group chat route,
 * GROUP_NOTICE opens the join request list, TEMP_SESSION opens the stranger list, and every other
 * type opens a single ChatActivity. Taps are ignored while the fragment's dialog is showing or
 * when the position is negative.
 */
package com.zalrolio.module_chat.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import app.data.DaoFactory;
import app.util.Navigator;

import com.zalrolio.common.dao.bean.ChatSession;
import com.zalrolio.common.dao.bean.MyGroup;
import com.zalrolio.module_chat.adapter.SessionAdapter;
import com.zalrolio.module_chat.ui.ChatActivity;
import com.zalrolio.module_chat.ui.StrangerlistActivity;
import com.zalrolio.module_chat.ui.group.ReqGroupListActivity;

import java.util.HashMap;
import java.util.Map;

class SessionItemClickListener implements SessionAdapter.SessionActionCallback {
  final ChatListFragment fragment;

  SessionItemClickListener(ChatListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemAction(View view, int position) {
    if (fragment.dialog != null && fragment.dialog.isShowing()) {
      return;
    }
    if (position < 0) {
      return;
    }
    ChatSession chatSession = fragment.sessions.get(position);
    if ("GROUP".equals(chatSession.getSessionType())) {
      // A group missing from the local group table is not opened, because the title needs its
      // amount.
      MyGroup myGroup = DaoFactory.getInstance().getMyGroupDao().load2(chatSession.getSessionId());
      if (myGroup == null) {
        return;
      }
      Map<String, Object> params = new HashMap<>();
      params.put("sessionType", "GROUP");
      params.put("lastMsgId", chatSession.getLastMsgId());
      params.put("lastMsgTime", chatSession.getLastMessageTime());
      params.put("groupId", chatSession.getSessionId());
      // Example: title Team with amount 12 gives Team(12).
      params.put("title", String.format("%s(%d)", chatSession.getTitle(), myGroup.getAmount()));
      Navigator.navigateWithParams("/chat/chatDETAIL", params);
    } else if ("GROUP_NOTICE".equals(chatSession.getSessionType())) {
      Intent intent = new Intent(fragment.getActivity(), ReqGroupListActivity.class);
      fragment.startActivity(intent);
      // The unread count is zeroed and saved as soon as the request list is opened, then
      // loadSessions rebuilds the list.
      chatSession.setUnReadNum(0);
      DaoFactory.getInstance().getChatSessionDao().update(chatSession);
      fragment.loadSessions();
    } else if ("TEMP_SESSION".equals(chatSession.getSessionType())) {
      Intent intent = new Intent(fragment.getActivity(), StrangerlistActivity.class);
      fragment.startActivity(intent);
    } else {
      // The title is the friend's memo when non-empty, otherwise the nickname, and empty when
      // there is no friend. head is the friend's avatar or empty, and hasNewMsg is true when the
      // unread count is above 0.
      fragment.startActivity(new Intent(fragment.getActivity(), ChatActivity.class)
          .putExtra("id", fragment.sessions.get(position).getSessionId())
          .putExtra("sessionType", "SINGLE")
          .putExtra("hasNewMsg", (chatSession.getUnReadNum() > 0 ? true : false))
          .putExtra("lastMsgId", chatSession.getLastMsgId())
          .putExtra("lastMsgTime", chatSession.getLastMessageTime())
          .putExtra("title", fragment.sessions.get(position).getFriend() == null ? "" : !TextUtils.isEmpty(fragment.sessions.get(position).getFriend().getMemo()) ? fragment.sessions.get(position).getFriend().getMemo() : fragment.sessions.get(position).getFriend().getNickname())
          .putExtra("imId", fragment.sessions.get(position).getImId())
          .putExtra("head", fragment.sessions.get(position).getFriend() != null ? fragment.sessions.get(position).getFriend().getAvatar() : ""));
    }
  }
}
