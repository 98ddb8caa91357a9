/*
 * Sends a join request for the group selected in HotGroupsActivity, using the text typed in the
 * dialog as the request message, then closes the dialog.
 */
package com.zalrolio.module_contact.ui.contact;

import android.view.View;

import app.util.UserSession;

import com.zalrolio.module_contact.ui.contact.manage.PublicGroupsPresenter;

class GroupNameSaveListener implements View.OnClickListener {
    final HotGroupsActivity activity;

    GroupNameSaveListener(HotGroupsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The typed text is kept on the activity as reqMessage as well as passed to the presenter;
        // selectedGroup must already be set or the id lookup fails.
        activity.reqMessage = activity.dialogHolder.messageInput.getText().toString();
        ((PublicGroupsPresenter)activity.presenter).joinGroup(activity.selectedGroup.getGroup_id(),
                UserSession.getImId(activity), activity.reqMessage);
        activity.reqDialog.dismiss();
    }
}
