/*
 * Takes the chat screen out of multi-select mode. Check mode is turned off and the list redrawn,
 * the content and bottom menu are shown, the edit layout is hidden, the container background is
 * reset, and the dialog is closed, all reached through outer.owner.
 */
package com.zalrolio.module_chat.ui;

import android.view.View;

import com.zalrolio.module_chat.R;

class RestoreLayoutTask implements Runnable {
    final CheckedMessageDeleteTask outer;

    RestoreLayoutTask(CheckedMessageDeleteTask outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        outer.owner.activity.chatAdapter.setCheckMode(false);
        outer.owner.activity.chatAdapter.notifyDataSetChanged();
        outer.owner.activity.ll_content_layout.setVisibility(View.VISIBLE);
        outer.owner.activity.bottom_container_ll.setBackgroundResource(R.drawable.frame_bg);
        outer.owner.activity.editLayout.setVisibility(View.GONE);
        outer.owner.activity.bottomMenuLayout.setVisibility(View.VISIBLE);
        outer.owner.dialog.dismissDialog();
    }
}
