/*
 * Shows the same too-long toast, reaching the activity through its BroadcastSendTask owner when
 * the text exceeds 1500 characters.
 */
package com.zalrolio.module_chat.ui;

import app.util.ToastUtils;

class TooLongMessageToastTask2 implements Runnable {
    final BroadcastSendTask owner;

    TooLongMessageToastTask2(BroadcastSendTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        ToastUtils.showPlainToast(owner.activity, "消息长度过长");
    }
}
