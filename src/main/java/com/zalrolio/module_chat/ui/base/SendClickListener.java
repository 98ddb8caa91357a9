/*
 * On click, only delegates to the activity's showQuickReplies; no text is read or sent here.
 */
package com.zalrolio.module_chat.ui.base;

import android.view.View;

class SendClickListener implements View.OnClickListener {

    final ChatBaseActivity activity;

    SendClickListener(ChatBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showQuickReplies();
    }
}
