/*
 * Click listener that navigates through RouterHelper to the "/contact/SendCardInChatActivity"
 * route and then closes the dialog. The navigation is started before the dismissal.
 */
package com.zalrolio.module_chat.ui;

import app.util.RouterHelper;

import android.view.View;

import com.zalrolio.common.widget.dialog.AppDialog;

class SendCardClickListener implements View.OnClickListener {
    final ChatActivity activity;
    final AppDialog dialog;

    SendCardClickListener(ChatActivity activity, AppDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        RouterHelper.navigateToActivity("/contact/SendCardInChatActivity");
        dialog.dismissDialog();
    }
}
