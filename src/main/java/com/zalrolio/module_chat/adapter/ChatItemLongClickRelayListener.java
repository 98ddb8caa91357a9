/*
 * Relays a long press on one view of a received-text row to that holder's content layout, so
 * pressing either view triggers the content layout's long-press handling.
 */
package com.zalrolio.module_chat.adapter;

import android.view.View;

class ChatItemLongClickRelayListener
implements View.OnLongClickListener {
    final ChatMessageAdapter adapter;
    final ChatMessageAdapter.TextFromViewHolder holder;

    ChatItemLongClickRelayListener(ChatMessageAdapter chatMessageAdapter, ChatMessageAdapter.TextFromViewHolder textFromViewHolder) {
        this.adapter = chatMessageAdapter;
        this.holder = textFromViewHolder;
    }

    @Override
    public boolean onLongClick(View view) {
        this.holder.contentLayout.performLongClick();
        // True marks the original press as consumed, and the result of the relayed call is
        // ignored.
        return true;
    }
}
