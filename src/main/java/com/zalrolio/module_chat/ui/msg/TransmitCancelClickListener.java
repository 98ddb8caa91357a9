/*
 * Cancel handler for the forward-confirmation dialog: it only dismisses the dialog it was given
 * and leaves the forwarding activity open.
 */
package com.zalrolio.module_chat.ui.msg;

import android.view.View;

import com.zalrolio.common.widget.dialog.AppDialog;

class TransmitCancelClickListener implements View.OnClickListener {
    final TransmitMsgActivity activity;
    final AppDialog dialog;

    TransmitCancelClickListener(TransmitMsgActivity activity, AppDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
