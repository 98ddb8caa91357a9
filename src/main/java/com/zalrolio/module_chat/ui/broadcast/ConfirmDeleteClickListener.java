/*
 * On click, deletes every broadcast row through the DAO and reloads the list, so the list and the
 * more icon match the empty table. Then it closes the dialog.
 */
package com.zalrolio.module_chat.ui.broadcast;

import android.view.View;

import app.data.DaoFactory;

class ConfirmDeleteClickListener implements View.OnClickListener {

    final BroadcastHelpActivity activity;

    ConfirmDeleteClickListener(BroadcastHelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DaoFactory.getInstance().getBroadcastDao().deleteAll();
        activity.refreshList();
        activity.deleteDialog.dismissDialog();
    }
}
