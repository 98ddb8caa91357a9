/*
 * Passes the message at a fixed position to activity.handleMessageOption only when the position is
 * within 0 and the list size, and closes the popup in either case.
 */
package com.zalrolio.module_chat.ui;

import android.view.View;

class MessageActionClickListener implements View.OnClickListener{
    final ChatActivity activity;
    final int position;

    MessageActionClickListener(ChatActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View v){
        if (position >= 0 && position < activity.tblist.size()) {
            activity.handleMessageOption(activity.tblist.get(position));
        }
        activity.mCustomPopWindow.dismiss();
    }
}
