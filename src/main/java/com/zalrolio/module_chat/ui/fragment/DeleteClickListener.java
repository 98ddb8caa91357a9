/*
 * Delete button of the session menu. It dismisses the menu and queues removal of the session on
 * TaskExecutor; for normal lists it also calls presenter.setChatTop with flag 0.
 */
package com.zalrolio.module_chat.ui.fragment;

import android.text.TextUtils;
import android.view.View;

import app.util.TaskExecutor;

class DeleteClickListener implements View.OnClickListener {
  final ChatListFragment fragment;
  final int position;

  DeleteClickListener(ChatListFragment fragment, int position) {
    this.fragment = fragment;
    this.position = position;
  }

  @Override
  public void onClick(View v) {
    fragment.popupWindow.dismiss();
    // The position was captured when the menu opened, so it is checked against the current size
    // before use.
    if (position >= fragment.sessions.size()) {
      return;
    }
    TaskExecutor.execute(new DeleteSessionTask(this));
    if (fragment.isStranger) {
      return;
    }
    // type is 2 for GROUP sessions and 1 for all others.
    int type = TextUtils.equals("GROUP",
        fragment.sessions.get(position).getSessionType()) ?
        2 : 1;
    fragment.presenter.setChatTop(type,
        fragment.sessions.get(position).getSessionId(),
        0);
  }
}
