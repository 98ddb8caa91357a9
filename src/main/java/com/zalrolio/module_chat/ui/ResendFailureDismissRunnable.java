/*
 * Closes a LoadingDialog when run; onRetryClick posts it on uiHandler one second after a failed
 * resend.
 */
package com.zalrolio.module_chat.ui;

import com.zalrolio.common.widget.dialog.LoadingDialog;

class ResendFailureDismissRunnable implements Runnable {
    final ChatMessageItemListener outer;
    final LoadingDialog dialog;

    ResendFailureDismissRunnable(ChatMessageItemListener outer, LoadingDialog dialog) {
        this.outer = outer;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.dismiss();
    }
}
