/*
 * Click handler for the action-bar more image that asks ReqGroupListActivity to show its
 * delete-all dialog, built once and then reused.
 */
package com.zalrolio.module_chat.ui.group;

import android.view.View;

class ShowDeleteDialogListener implements View.OnClickListener {

    final ReqGroupListActivity activity;

    ShowDeleteDialogListener(ReqGroupListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showDeleteDialog();
    }
}
