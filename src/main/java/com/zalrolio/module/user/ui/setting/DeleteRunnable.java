/*
 * Runs on the worker thread started by DeleteConfirmListener. It posts a ClearSessionRunnable
 * built from itself to the activity's UI thread, which gives that runnable both the listener and
 * the loading dialog.
 */
package com.zalrolio.module.user.ui.setting;

import com.zalrolio.common.widget.dialog.LoadingDialog;

class DeleteRunnable implements Runnable {
    final DeleteConfirmListener listener;
    final LoadingDialog dialog;

    DeleteRunnable(DeleteConfirmListener deleteConfirmListener, LoadingDialog loadingDialog) {
        this.listener = deleteConfirmListener;
        this.dialog = loadingDialog;
    }

    @Override
    public void run() {
        this.listener.activity.runOnUiThread(new ClearSessionRunnable(this));
    }
}
