/*
 * Shows the "message too long" toast through the activity of the SendTextTask that created it, and
 * is posted to the UI thread for text over 1500 characters.
 */
package com.zalrolio.module_chat.ui;

import app.util.ToastUtils;

class ShowTooLongToast implements Runnable {
    final SendTextTask sender;

    ShowTooLongToast(SendTextTask task) {
        sender = task;
    }

    @Override
    public void run() {
        ToastUtils.showPlainToast(sender.activity, "消息长度过长");
    }
}
