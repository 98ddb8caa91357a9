/*
 * Cancel handler for GroupNoticeDialog; it dismisses the AppDialog without clearing the field, so
 * a later show reuses it.
 */
package com.zalrolio.module_chat.ui.msg.dialog;

import android.view.View;

class GroupNoticeDismissListener implements View.OnClickListener {

    final GroupNoticeDialog dialog;

    GroupNoticeDismissListener(GroupNoticeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dialog.dismiss();
    }
}
