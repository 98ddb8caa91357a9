/*
 * Runnable that calls showDialog on the held TransmitMsgActivity when run.
 */
package com.zalrolio.module_chat.ui.msg;

class ShowDialogRunnable implements Runnable {
    final TransmitMsgActivity activity;

    ShowDialogRunnable(TransmitMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.showDialog();
    }
}
