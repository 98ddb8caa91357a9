package com.zalrolio.module_chat.ui.fragment;

import com.zalrolio.common.dao.bean.ChatSession;
import com.zalrolio.common.imsdk.WsConnManager;

/**
 * reads the session when the task is queued, not when it runs
 */
class DeleteSessionTask implements Runnable {
  final DeleteClickListener listener;
  final ChatSession session;

  DeleteSessionTask(DeleteClickListener listener) {
    this.listener = listener;
    this.session = listener.fragment.sessions.get(listener.position);
  }

  @Override
  public void run() {
    WsConnManager.instance.getSessionOperator().deleteSession(session);
  }
}
