/*
 * Long-press handler that hands the captured position to the chat listener's onItemLongClick and
 * returns true, so the press counts as consumed.
 */
package com.zalrolio.module_chat.adapter;

import android.view.View;

class ItemLongClickListener implements View.OnLongClickListener {
    final ChatMessageAdapter adapter;
    final int position;

    ItemLongClickListener(ChatMessageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        adapter.chatListener.onItemLongClick(position);
        return true;
    }
}
