/*
 * Passes a tap on this video row's check control to chatListener.onDeleteClick with the row
 * position captured when the listener is built.
 */
package com.zalrolio.module_chat.adapter;

import android.view.View;

class VideoFromCheckClickListener implements View.OnClickListener {
    final ChatMessageAdapter adapter;
    final int position;

    VideoFromCheckClickListener(ChatMessageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.chatListener.onDeleteClick(position);
    }
}
