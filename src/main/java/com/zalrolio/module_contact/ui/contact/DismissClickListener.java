/*
 * Closes the join-request dialog held by HotGroupsActivity when the bound view is clicked, so the
 * activity must have created reqDialog before this listener fires.
 */
package com.zalrolio.module_contact.ui.contact;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final HotGroupsActivity activity;

    DismissClickListener(HotGroupsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.reqDialog.dismiss();
    }
}
