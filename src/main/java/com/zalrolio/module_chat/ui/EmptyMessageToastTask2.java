/*
 * Shows the same empty-message toast, reaching the activity through its BroadcastSendTask owner,
 * which posts it when the text is blank.
 */
package com.zalrolio.module_chat.ui;

import app.util.ToastUtils;

class EmptyMessageToastTask2 implements Runnable {
    final BroadcastSendTask owner;

    EmptyMessageToastTask2(BroadcastSendTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        ToastUtils.showPlainToast(owner.activity, "消息不能为空");
    }
}
