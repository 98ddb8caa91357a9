/*
 * Deletes every stored friend request, refreshes the activity's list and closes the dialog; the
 * delete runs first, so the refresh reads the emptied table.
 */
package com.zalrolio.module_contact.ui.contact;

import android.view.View;

import app.data.DaoFactory;

class NewFriendConfirmClickListener implements View.OnClickListener {
    final NewFriendActivity activity;

    NewFriendConfirmClickListener(NewFriendActivity newFriendActivity) {
        activity = newFriendActivity;
    }

    @Override
    public void onClick(View view) {
        DaoFactory.getInstance().getFriendReqDao().deleteAll();
        activity.refreshList();
        activity.dialog.dismissDialog();
    }
}
