/*
 * On a click of the action bar's more icon, opens the delete-all confirmation dialog through
 * showDeleteDialog.
 */
package com.zalrolio.module_chat.ui.broadcast;

import android.view.View;

class MoreMenuClickListener implements View.OnClickListener {

    final BroadcastHelpActivity activity;

    MoreMenuClickListener(BroadcastHelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showDeleteDialog();
    }
}
