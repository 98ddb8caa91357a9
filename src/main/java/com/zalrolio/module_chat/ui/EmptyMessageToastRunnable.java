/*
 * Runnable bound directly to a BroadcastActivity that shows the plain toast saying the message
 * cannot be empty.
 */
package com.zalrolio.module_chat.ui;

import app.util.ToastUtils;

class EmptyMessageToastRunnable implements Runnable {
    final BroadcastActivity activity;

    EmptyMessageToastRunnable(BroadcastActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ToastUtils.showPlainToast(activity, "消息不能为空");
    }
}
