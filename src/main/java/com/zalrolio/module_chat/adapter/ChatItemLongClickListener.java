/*
 * Forwards a long press on a chat row to the adapter's item listener with the pressed view and the
 * captured position, then returns false so the event is not marked as consumed.
 */
package com.zalrolio.module_chat.adapter;

import android.view.View;

class ChatItemLongClickListener
implements View.OnLongClickListener {
    final ChatMessageAdapter adapter;
    final int position;

    ChatItemLongClickListener(ChatMessageAdapter chatMessageAdapter, int position) {
        this.adapter = chatMessageAdapter;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View view) {
        this.adapter.itemListener.onItemLongClick(view, this.position);
        return false;
    }
}
