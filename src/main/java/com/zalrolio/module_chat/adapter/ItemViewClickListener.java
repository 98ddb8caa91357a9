/*
 * Forwards a tap on a whole chat row to chatListener.onItemClick with the tapped view and the
 * bind-time position, after passing the fixed string "itemView" to d.b.
 */
package com.zalrolio.module_chat.adapter;

import android.view.View;

import com.yuyh.library.imgsel.utils.d;

class ItemViewClickListener implements View.OnClickListener {
    final ChatMessageAdapter adapter;
    final int position;

    ItemViewClickListener(ChatMessageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
    @Override
    public void onClick(View view) {
        d.b("itemView");
        adapter.chatListener.onItemClick(view, position);
    }
}
