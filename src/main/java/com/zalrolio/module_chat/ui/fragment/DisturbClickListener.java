/*
 * Mute button of the session menu: it sends the new mute state through the presenter, then toggles
 * the state locally through the session operator.
 */
package com.zalrolio.module_chat.ui.fragment;

import android.text.TextUtils;
import android.view.View;

import com.zalrolio.common.imsdk.WsConnManager;

class DisturbClickListener implements View.OnClickListener {
  final ChatListFragment fragment;
  final int position;

  DisturbClickListener(ChatListFragment fragment, int position) {
    this.fragment = fragment;
    this.position = position;
  }

  @Override
  public void onClick(View v) {
    fragment.popupWindow.dismiss();
    if (fragment.sessions.size() > position) {
      int type = TextUtils.equals("GROUP",
          fragment.sessions.get(position).getSessionType()) ?
          2 : 1;
      // The sent value is the inverse of the current state (true gives 0, false gives 1) and is
      // read before toggleDisturb flips it.
      fragment.presenter.setMute(type,
          fragment.sessions.get(position).getSessionId(),
          fragment.sessions.get(position).getIsDisturb() ? 0 : 1);
      WsConnManager.instance.getSessionOperator()
          .toggleDisturb(fragment.sessions.get(position));
    }
  }
}
