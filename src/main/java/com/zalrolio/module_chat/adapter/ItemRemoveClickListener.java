/*
 * Turns a tap into chatListener.onItemDelete for the position stored at construction, with no
 * confirmation and no null check.
 */
package com.zalrolio.module_chat.adapter;

import android.view.View;

class ItemRemoveClickListener implements View.OnClickListener {
    final ChatMessageAdapter adapter;
    final int                position;

    ItemRemoveClickListener(ChatMessageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.chatListener.onItemDelete(position);
    }
}
