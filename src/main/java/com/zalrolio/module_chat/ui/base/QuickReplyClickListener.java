/*
 * Passes the click to the activity's showQuickReplies.
 */
package com.zalrolio.module_chat.ui.base;

import android.view.View;

class QuickReplyClickListener implements View.OnClickListener {
    final ChatBaseActivity activity;

    QuickReplyClickListener(ChatBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showQuickReplies();
    }
}
