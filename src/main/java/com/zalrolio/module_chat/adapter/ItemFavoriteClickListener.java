/*
 * Click handler that passes the position captured at construction to the chat listener's
 * onItemActionClick and does nothing else.
 */
package com.zalrolio.module_chat.adapter;

import android.view.View;

class ItemFavoriteClickListener implements View.OnClickListener {
    final ChatMessageAdapter adapter;
    final int position;

    ItemFavoriteClickListener(ChatMessageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.chatListener.onItemActionClick(position);
    }
}
