/*
 * Closes the delete-all dialog of ReqGroupListActivity without touching stored requests; the
 * dialog object stays set, so showDeleteDialog can reshow it.
 */
package com.zalrolio.module_chat.ui.group;

import android.view.View;

class CancelDeleteClickListener implements View.OnClickListener {
    final ReqGroupListActivity activity;

    CancelDeleteClickListener(ReqGroupListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.deleteDialog.dismiss();
    }
}
