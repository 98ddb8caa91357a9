package com.zalrolio.module_contact.ui.contact;

import android.view.View;

import com.zalrolio.common.widget.dialog.AppDialog;
import com.zalrolio.module_contact.ui.contact.manage.GroupPresenterImpl;

class ConfirmSendClickListener implements View.OnClickListener {

    final SelectContactActivity activity;
    final long contactId;
    final AppDialog dialog;

    ConfirmSendClickListener(SelectContactActivity activity, long contactId, AppDialog dialog) {
        this.activity = activity;
        this.contactId = contactId;
        this.dialog = dialog;
    }

    /**
     * groupId is read from the activity at click time, not at construction. The dialog is
     * dismissed only after transferOwner returns, so an exception there leaves it open.
     */
    @Override
    public void onClick(View v) {
        ((GroupPresenterImpl) activity.presenter).transferOwner(contactId, activity.groupId);
        dialog.dismissDialog();
    }
}
