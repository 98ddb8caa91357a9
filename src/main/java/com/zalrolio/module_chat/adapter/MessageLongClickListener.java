/*
 * Forwards a long press to chatListener.onItemLongClick with the view and the position stored at
 * construction.
 */
package com.zalrolio.module_chat.adapter;

import android.view.View;

class MessageLongClickListener implements View.OnLongClickListener {
    final ChatMessageAdapter adapter;
    final int              position;

    MessageLongClickListener(ChatMessageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        adapter.chatListener.onItemLongClick(v, position);
        // Returning false tells Android the long press was not consumed.
        return false;
    }
}
