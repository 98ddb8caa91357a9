/*
 * Passes a tap on to chatListener.onItemClick with the view and the bind-time position, after a
 * d.b call with a fixed string.
 */
package com.zalrolio.module_chat.adapter;

import android.view.View;

class ItemPreviewClickListener implements View.OnClickListener {
    final ChatMessageAdapter adapter;
    final int                position;

    ItemPreviewClickListener(ChatMessageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        com.yuyh.library.imgsel.utils.d.b("itemView");
        adapter.chatListener.onItemClick(view, position);
    }
}
