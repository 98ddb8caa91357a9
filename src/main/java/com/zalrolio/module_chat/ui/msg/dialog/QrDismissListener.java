/*
 * Cancel handler for GroupQrDialog that dismisses its AppDialog; the instance remains for the next
 * show.
 */
package com.zalrolio.module_chat.ui.msg.dialog;

import android.view.View;

class QrDismissListener implements View.OnClickListener {

    final GroupQrDialog dialog;

    QrDismissListener(GroupQrDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dialog.dismiss();
    }
}
