/*
 * Closes the AppDialog passed to the constructor rather than any activity field, so each instance
 * dismisses exactly the dialog it was created for.
 */
package com.zalrolio.module_contact.ui.contact;

import android.view.View;

import com.zalrolio.common.widget.dialog.AppDialog;

class ContactDetailDialogCancelListener implements View.OnClickListener {
    final ContactDetailActivity activity;
    final AppDialog dialog;

    ContactDetailDialogCancelListener(ContactDetailActivity contactDetailActivity, AppDialog appDialog) {
        activity = contactDetailActivity;
        dialog = appDialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismissDialog();
    }
}
