/*
 * Cancel handler for NoticeDialog; it dismisses the shared AppDialog, which NoticeDialog keeps for
 * its next show.
 */
package com.zalrolio.module_chat.ui.msg.dialog;

import android.view.View;

class NoticeDismissListener implements View.OnClickListener {

    final NoticeDialog noticeDialog;

    NoticeDismissListener(NoticeDialog noticeDialog ) {
        this.noticeDialog = noticeDialog;
    }

    @Override
    public void onClick(View v) {
        noticeDialog.dialog.dismiss();
    }
}
