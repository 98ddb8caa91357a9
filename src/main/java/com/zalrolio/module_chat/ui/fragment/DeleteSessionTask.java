package com.zalrolio.module_chat.ui.fragment;

import com.zalrolio.common.imsdk.WsConnManager;

/**
 * reads the session when the task runs, not when it is queued
 */
class DeleteSessionTask implements Runnable {
  final DeleteClickListener listener;

  DeleteSessionTask(DeleteClickListener listener) {
    this.listener = listener;
  }

  @Override
  public void run() {
    WsConnManager.instance.getSessionOperator().deleteSession(listener.fragment.sessions.get(listener.position));
  }
}
