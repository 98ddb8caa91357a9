/*
 * Long-press handler that passes the pressed view and the captured position to the chat listener's
 * onMenuMsgClick. It returns false, leaving the press unconsumed.
 */
package com.zalrolio.module_chat.adapter;

import android.view.View;

class ItemMenuLongClickListener implements View.OnLongClickListener {
    final ChatMessageAdapter adapter;
    final int position;

    ItemMenuLongClickListener(ChatMessageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        adapter.chatListener.onMenuMsgClick(v, position);
        return false;
    }
}
