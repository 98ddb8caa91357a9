/*
 * Save handler for the add-friend dialog: when a contact is loaded it stores the trimmed message
 * text, sets addType to group when groupId is non-zero, and asks the presenter for the contact's
 * privacy settings. In every case it dismisses the dialog.
 */
package com.zalrolio.module_contact.ui.contact;

import android.view.View;

import com.zalrolio.module_contact.ui.contact.manage.UserContactPresenter;

class ContactDetailSaveClickListener implements View.OnClickListener {
    final ContactDetailActivity activity;

    ContactDetailSaveClickListener(ContactDetailActivity contactDetailActivity) {
        activity = contactDetailActivity;
    }

    @Override
    public void onClick(View view) {
        if (activity.contact != null) {
            activity.requestMessage = activity.chatMsgInput.getText().toString().trim();
            // A zero groupId leaves addType at whatever value it already had.
            if (activity.groupId != 0) {
                activity.addType = "group";
            }
            ((UserContactPresenter) activity.presenter).getPrivacySettings(activity.contact.getIm_id(), 2);
        }
        activity.addFriendDialog.dismissDialog();
    }
}
