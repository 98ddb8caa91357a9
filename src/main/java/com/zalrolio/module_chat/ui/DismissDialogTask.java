/*
 * Delayed Runnable that closes a LoadingDialog. BroadcastMessageListener.onRetryClick posts it on
 * the activity handler 1000 ms after a resend begins.
 */
package com.zalrolio.module_chat.ui;

import com.zalrolio.common.widget.dialog.LoadingDialog;

class DismissDialogTask implements Runnable {
    final BroadcastMessageListener owner;
    final LoadingDialog dialog;

    DismissDialogTask(BroadcastMessageListener owner, LoadingDialog loadingDialog) {
        this.owner = owner;
        dialog = loadingDialog;
    }

    @Override
    public void run() {
        dialog.dismiss();
    }
}
