package com.zalrolio.module_chat.adapter;

import android.view.View;

/**
 * Redirects a long press on an inner view of a text row to the holder's contentLayout. Whatever
 * long-click listener is set on that layout then handles it.
 */
class TextToContentLongClickListener implements View.OnLongClickListener {
    final ChatMessageAdapter adapter;
    final ChatMessageAdapter.TextToViewHolder holder;

    TextToContentLongClickListener(ChatMessageAdapter adapter, ChatMessageAdapter.TextToViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
    @Override
    public boolean onLongClick(View v) {
        holder.contentLayout.performLongClick();
        // Returning true consumes the press on the inner view, so only the contentLayout's
        // handling runs for it.
        return true;
    }
}
