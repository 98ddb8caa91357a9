/*
 * On click, copies ShareHelper's buildShareText result to the clipboard through the activity's
 * context, then dismisses shareDialog, so the text is copied before the dialog closes.
 */
package com.zalrolio.module_contact.ui.contact;

import android.view.View;

import app.social.ShareHelper;
import app.util.ClipboardUtils;

class AddContactShareClickListener implements View.OnClickListener {
    final AddContactActivity activity;

    AddContactShareClickListener(AddContactActivity addContactActivity) {
        activity = addContactActivity;
    }

    @Override
    public void onClick(View view) {
        ClipboardUtils.copyToClipboard(activity.context, ShareHelper.getInstance().buildShareText());
        activity.shareDialog.dismissDialog();
    }
}
