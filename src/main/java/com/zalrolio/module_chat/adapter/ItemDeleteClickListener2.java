/*
 * Click handler that forwards a delete tap, with the position captured at construction, to the
 * chat listener's onDeleteClick. It removes nothing itself.
 */
package com.zalrolio.module_chat.adapter;

import android.view.View;

class ItemDeleteClickListener2 implements View.OnClickListener {
    final ChatMessageAdapter adapter;
    final int position;

    ItemDeleteClickListener2(ChatMessageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.chatListener.onDeleteClick(position);
    }
}
