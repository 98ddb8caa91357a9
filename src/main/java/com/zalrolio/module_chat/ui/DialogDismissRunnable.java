/*
 * Closes a LoadingDialog when run; RecallMessageClickListener posts it on the activity's uiHandler
 * one second after sending a withdraw request.
 */
package com.zalrolio.module_chat.ui;

import com.zalrolio.common.widget.dialog.LoadingDialog;

class DialogDismissRunnable implements Runnable {
    final RecallMessageClickListener outer;
    final LoadingDialog dialog;

    DialogDismissRunnable(RecallMessageClickListener outer, LoadingDialog dialog) {
        this.outer = outer;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.dismiss();
    }
}
