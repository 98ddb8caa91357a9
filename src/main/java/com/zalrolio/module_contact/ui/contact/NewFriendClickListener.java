/*
 * Click handler that asks the owning new-friend activity to show its clear dialog, whichever view
 * was clicked.
 */
package com.zalrolio.module_contact.ui.contact;

import android.view.View;

class NewFriendClickListener implements View.OnClickListener {

    final NewFriendActivity activity;

    NewFriendClickListener(NewFriendActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        activity.showClearDialog();
    }
}
