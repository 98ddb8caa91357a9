/*
 * Forwards a long press to chatListener.onItemLongClick with the view and bind-time position;
 * returning false leaves the press unconsumed.
 */
package com.zalrolio.module_chat.adapter;

import android.view.View;

class PositionLongClickListener implements View.OnLongClickListener {
    final ChatMessageAdapter adapter;
    final int position;

    PositionLongClickListener(ChatMessageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
    @Override
    public boolean onLongClick(View view) {
        adapter.chatListener.onItemLongClick(view,position);
        return false;
    }
}
