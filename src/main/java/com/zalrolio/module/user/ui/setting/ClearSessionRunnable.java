/*
 * Wipes all stored chat messages and then all chat sessions, and posts
 * EVENT_REFRESH_SESSION_MESSAGE so listeners reload. After 1000 ms it runs
 * ChatDeletedToastRunnable on a Handler bound to the looper of the thread running this runnable,
 * so that thread must have one.
 */
package com.zalrolio.module.user.ui.setting;

import android.os.Handler;

import com.zalrolio.common.bean.Event;

import app.data.DaoFactory;
import app.util.EventBusUtils;

class ClearSessionRunnable implements Runnable {
  final DeleteRunnable owner;

  ClearSessionRunnable(DeleteRunnable owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    DaoFactory.getInstance().getChatMessageDao().deleteAll();
    DaoFactory.getInstance().getChatSessionDao().deleteAll();
    EventBusUtils.postEvent(new Event("EVENT_REFRESH_SESSION_MESSAGE"));
    (new Handler()).postDelayed(new ChatDeletedToastRunnable(this), 1000L);
  }
}
