/*
 * Final step of clearing chat history: it closes the dialog reached through the owning runnables,
 * then shows a success toast.
 */
package com.zalrolio.module.user.ui.setting;

import app.util.ToastUtils;

class ChatDeletedToastRunnable implements Runnable {
  final ClearSessionRunnable owner;

  ChatDeletedToastRunnable(ClearSessionRunnable owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    this.owner.owner.dialog.close();
    ToastUtils.showSuccessToast("聊天记录已删除");
  }
}
