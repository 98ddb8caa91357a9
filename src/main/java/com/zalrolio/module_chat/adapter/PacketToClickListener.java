/*
 * Passes a tap on this packet row to itemListener.onItemSecondaryAction. The row position is fixed
 * when the listener is built.
 */
package com.zalrolio.module_chat.adapter;

import android.view.View;

class PacketToClickListener
implements View.OnClickListener {
    final ChatMessageAdapter adapter;
    final int position;

    PacketToClickListener(ChatMessageAdapter chatMessageAdapter, int position) {
        this.adapter = chatMessageAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        this.adapter.itemListener.onItemSecondaryAction(this.position);
    }
}
