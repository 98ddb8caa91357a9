/*
 * Logs the user out through UserSession.logout with the activity's context and false when the view
 * is clicked.
 */
package com.zalrolio.module_chat.ui;

import android.view.View;

import app.util.UserSession;

class MenuClickListener implements View.OnClickListener {
    final ChatActivity activity;

    MenuClickListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        UserSession.logout(this.activity.mContext, false);
    }
}
