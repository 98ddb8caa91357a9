/*
 * Passes the message at a fixed position to activity.handleItemOperation, skipping it when the
 * list has shrunk to that position or below, and closes the popup in either case.
 */
package com.zalrolio.module_chat.ui;

import android.view.View;

class ItemOperationClickListener implements View.OnClickListener{
    final ChatActivity activity;
    final int position;

    ItemOperationClickListener(ChatActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View v){
        if (activity.tblist.size() > position) {
            activity.handleItemOperation(activity.tblist.get(position), position);
        }
        activity.mCustomPopWindow.dismiss();
    }
}
