/*
 * Cancel handler for GroupNameDialog; it dismisses the shared AppDialog, whose field stays set so
 * the next show reuses it.
 */
package com.zalrolio.module_chat.ui.msg.dialog;

import android.view.View;

class GroupNameDismissListener implements View.OnClickListener {

    final GroupNameDialog dialog;

    GroupNameDismissListener(GroupNameDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dialog.dismiss();
    }
}
