/*
 * Shows a fixed plain toast; SendTextTask2 posts it when the input is longer than 1500 characters.
 */
package com.zalrolio.module_chat.ui;

import app.util.ToastUtils;

class TooLongMessageToastTask implements Runnable {
    final SendTextTask2 parent;

    TooLongMessageToastTask(SendTextTask2 parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        ToastUtils.showPlainToast(this.parent.activity, "消息长度过长");
    }
}
