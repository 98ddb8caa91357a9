/*
 * Runnable that shows a plain toast, saying the message cannot be empty, on the activity of the
 * owning SendTextTask.
 */
package com.zalrolio.module_chat.ui;

import app.util.ToastUtils;

class EmptyMsgToastTask implements Runnable {
    final SendTextTask owner;
    EmptyMsgToastTask(SendTextTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        ToastUtils.showPlainToast(owner.activity, "消息不能为空");
    }
}
