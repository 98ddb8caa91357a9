/*
 * Confirm handler of the delete-all dialog: wipes every stored group request, then reloads the
 * list, which now shows the empty layout and hides the more button, then closes the dialog.
 */
package com.zalrolio.module_chat.ui.group;

import android.view.View;

class ConfirmDeleteClickListener implements View.OnClickListener {
    final ReqGroupListActivity activity;

    ConfirmDeleteClickListener(ReqGroupListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.groupReqDao.deleteAll();
        activity.loadRequests();
        activity.deleteDialog.dismiss();
    }
}
