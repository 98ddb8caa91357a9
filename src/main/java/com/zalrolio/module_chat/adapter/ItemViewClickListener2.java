/*
 * Click handler that passes the string "itemView" to d.b, then forwards the clicked view and the
 * captured position to the chat listener's onItemViewClick.
 */
package com.zalrolio.module_chat.adapter;

import android.view.View;

class ItemViewClickListener2 implements View.OnClickListener {
    final ChatMessageAdapter adapter;
    final int position;

    ItemViewClickListener2(ChatMessageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        com.yuyh.library.imgsel.utils.d.b("itemView");
        // The view forwarded is whichever view this handler was attached to, not necessarily the
        // item root.
        adapter.chatListener.onItemViewClick(v, position);
    }
}
