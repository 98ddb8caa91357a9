/*
 * Handles the delete entry of ChatActivity's message popup: it closes the popup, then asks for
 * confirmation to delete the message at the stored position. The size check skips the prompt if
 * the list has shrunk below that position.
 */
package com.zalrolio.module_chat.ui;

import android.view.View;

class DeletePopMenuClickListener implements View.OnClickListener {
    final ChatActivity activity;
    final int position;

    DeletePopMenuClickListener(ChatActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        activity.mCustomPopWindow.dismiss();
        if (activity.tblist.size() > position) {
            activity.showDeleteConfirm(activity.tblist.get(position), position);
        }
    }
}
