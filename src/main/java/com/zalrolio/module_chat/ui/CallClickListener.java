/*
 * On click, opens the activity's call dialog through showCallAvDialog only when
 * checkSendPermission() returns false; otherwise the click does nothing.
 */
package com.zalrolio.module_chat.ui;

import android.view.View;

class CallClickListener implements View.OnClickListener {
    final ChatActivity activity;

    CallClickListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!activity.checkSendPermission()) {
            activity.showCallAvDialog();
        }
    }
}
