package com.zalrolio.module_chat.adapter;

import android.view.View;

/**
 * Forwards an item action tap for the bound position to chatListener.
 */
class ItemActionClickListener implements View.OnClickListener {
    final ChatMessageAdapter adapter;
    final int position;

    ItemActionClickListener(ChatMessageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.chatListener.onItemActionClick(position);
    }
}
