/*
 * Forwards a long press on this location row to chatListener.onItemLongClick, with the view and
 * the bound position.
 */
package com.zalrolio.module_chat.adapter;

import android.view.View;

class LocationFromLongClickListener implements View.OnLongClickListener {
    final ChatMessageAdapter adapter;
    final int                position;

    LocationFromLongClickListener(ChatMessageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        adapter.chatListener.onItemLongClick(v, position);
        // False leaves the press unconsumed, so the view's own touch handling still runs.
        return false;
    }
}
