/*
 * On click, closes the delete-all dialog without touching the database. deleteDialog exists by
 * then, because showDeleteDialog creates it before attaching this listener.
 */
package com.zalrolio.module_chat.ui.broadcast;

import android.view.View;

class CancelDeleteClickListener implements View.OnClickListener {

    final BroadcastHelpActivity activity;

    CancelDeleteClickListener(BroadcastHelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.deleteDialog.dismissDialog();
    }
}
