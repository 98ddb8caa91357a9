/*
 * Passes a tap to itemListener.onItemClick. Unlike the check listeners, it hands over the tapped
 * view as well as the row position.
 */
package com.zalrolio.module_chat.adapter;

import android.view.View;

class LocationFromReceiverClickListener
implements View.OnClickListener {
    final ChatMessageAdapter adapter;
    final int position;

    LocationFromReceiverClickListener(ChatMessageAdapter chatMessageAdapter, int position) {
        this.adapter = chatMessageAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        this.adapter.itemListener.onItemClick(view, this.position);
    }
}
