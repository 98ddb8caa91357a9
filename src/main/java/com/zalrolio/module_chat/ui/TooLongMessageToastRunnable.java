/*
 * Runnable bound directly to a BroadcastActivity that shows the plain toast saying the message is
 * too long.
 */
package com.zalrolio.module_chat.ui;

import app.util.ToastUtils;

class TooLongMessageToastRunnable implements Runnable {
    final BroadcastActivity activity;

    TooLongMessageToastRunnable(BroadcastActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ToastUtils.showPlainToast(activity, "消息长度过长");
    }
}
