/*
 * Dismisses NewFriendActivity's dialog without touching stored friend requests, unlike the confirm
 * handler, which deletes them first.
 */
package com.zalrolio.module_contact.ui.contact;

import android.view.View;

class NewFriendBackClickListener implements View.OnClickListener {
    final NewFriendActivity activity;

    NewFriendBackClickListener(NewFriendActivity newFriendActivity) {
        activity = newFriendActivity;
    }

    @Override
    public void onClick(View view) {
        activity.dialog.dismissDialog();
    }
}
