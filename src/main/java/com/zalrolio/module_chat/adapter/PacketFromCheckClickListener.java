/*
 * Passes a tap on this packet row's check control to chatListener.onItemActionClick. The row
 * position is captured when the listener is built.
 */
package com.zalrolio.module_chat.adapter;

import android.view.View;

class PacketFromCheckClickListener implements View.OnClickListener {
    final ChatMessageAdapter adapter;
    final int position;

    PacketFromCheckClickListener(ChatMessageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.chatListener.onItemActionClick(position);
    }
}
