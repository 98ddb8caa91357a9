/*
 * Shows a fixed plain toast; SendTextTask2 posts it to the UI thread when the trimmed input is
 * empty.
 */
package com.zalrolio.module_chat.ui;

import app.util.ToastUtils;

class EmptyMessageToastTask implements Runnable {
    final SendTextTask2 parent;

    EmptyMessageToastTask(SendTextTask2 parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        ToastUtils.showPlainToast(this.parent.activity, "消息不能为空");
    }
}
