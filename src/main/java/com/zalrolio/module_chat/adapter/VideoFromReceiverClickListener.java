/*
 * Tap handler for one chat message row that reports the tapped view, and the row position fixed at
 * construction, to the adapter's chatListener.
 */
package com.zalrolio.module_chat.adapter;

import android.view.View;

class VideoFromReceiverClickListener implements View.OnClickListener {
    final ChatMessageAdapter adapter;
    final int                position;

    VideoFromReceiverClickListener(ChatMessageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        com.yuyh.library.imgsel.utils.d.b("itemView");
        adapter.chatListener.onItemClick(v, position);
    }
}
