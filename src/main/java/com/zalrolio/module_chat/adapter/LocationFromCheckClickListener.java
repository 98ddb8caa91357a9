/*
 * Passes a tap on this location row's check control to chatListener.onItemActionClick. The row
 * position is captured when the listener is built.
 */
package com.zalrolio.module_chat.adapter;

import android.view.View;

class LocationFromCheckClickListener implements View.OnClickListener {
    final ChatMessageAdapter adapter;
    final int position;

    LocationFromCheckClickListener(ChatMessageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.chatListener.onItemActionClick(position);
    }
}
