/*
 * Pin button of the session menu: it builds the pin request from the current row's state, then
 * toggles pinning locally through the session operator.
 */
package com.zalrolio.module_chat.ui.fragment;

import android.text.TextUtils;
import android.view.View;

import com.zalrolio.common.imsdk.WsConnManager;

class SetTopClickListener implements View.OnClickListener {
  final ChatListFragment fragment;
  final int position;

  SetTopClickListener(ChatListFragment fragment, int position) {
    this.fragment = fragment;
    this.position = position;
  }

  @Override
  public void onClick(View v) {
    fragment.popupWindow.dismiss();
    if (fragment.sessions.size() > position) {
      // type is 3 in stranger mode; otherwise it is 2 for GROUP and 1 for other types. flag is 0
      // when the row is already pinned (setTempTopTime for strangers, setTopTime otherwise) and 1
      // when it is not, read before toggleTop changes the row.
      int type = fragment.isStranger ? 3 : TextUtils.equals("GROUP",
          fragment.sessions.get(position).getSessionType()) ?
          2 : 1;
      int flag = fragment.isStranger ? fragment.sessions.get(position).getSetTempTopTime() != null ?
          0 : 1 : fragment.sessions.get(position).getSetTopTime() != null ?
          0 : 1;
      // stranger sessions are only pinned locally
      if (type != 3) {
        fragment.presenter.setChatTop(type,
            fragment.sessions.get(position).getSessionId(),
            flag);
      }
      WsConnManager.instance.getSessionOperator()
          .toggleTop(fragment.sessions.get(position));
    }
  }
}
