/*
 * Passes the clicked view and the bound position to chatListener.onItemClick.
 */
package com.zalrolio.module_chat.adapter;

import android.view.View;

/**
 * Forwards the tap with the position fixed at construction.
 */
class LocationFromItemClickListener implements View.OnClickListener {
    final ChatMessageAdapter adapter;
    final int                position;

    LocationFromItemClickListener(ChatMessageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // position is not refreshed, so if rows shift before rebinding, the callback receives the
        // older index.
        adapter.chatListener.onItemClick(view, position);
    }
}
