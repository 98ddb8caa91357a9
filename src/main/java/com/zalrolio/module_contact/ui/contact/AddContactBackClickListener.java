/*
 * Closes the activity's shareDialog on click, reading the field at click time so whichever dialog
 * is current gets dismissed.
 */
package com.zalrolio.module_contact.ui.contact;

import android.view.View;

class AddContactBackClickListener implements View.OnClickListener {
    final AddContactActivity activity;

    AddContactBackClickListener(AddContactActivity addContactActivity) {
        activity = addContactActivity;
    }

    @Override
    public void onClick(View view) {
        activity.shareDialog.dismissDialog();
    }
}
