/*
 * Reports a tap as onItemDelete for the position captured at construction; the tapped view itself
 * is not passed on.
 */
package com.zalrolio.module_chat.adapter;

import android.view.View;

class ItemDeleteClickListener implements View.OnClickListener {
    final ChatMessageAdapter adapter;
    final int                position;

    ItemDeleteClickListener(ChatMessageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.chatListener.onItemDelete(position);
    }
}
