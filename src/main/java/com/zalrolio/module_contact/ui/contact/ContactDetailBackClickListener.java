/*
 * Dismisses the activity's addFriendDialog on click, reading the field when tapped; nothing is
 * sent or saved on this path.
 */
package com.zalrolio.module_contact.ui.contact;

import android.view.View;

class ContactDetailBackClickListener implements View.OnClickListener {
    final ContactDetailActivity activity;

    ContactDetailBackClickListener(ContactDetailActivity contactDetailActivity) {
        activity = contactDetailActivity;
    }

    @Override
    public void onClick(View view) {
        activity.addFriendDialog.dismissDialog();
    }
}
