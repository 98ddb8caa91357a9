/*
 * Forwards a delete-button tap to the adapter's chatListener using the position captured at bind
 * time, so rows that shift without rebinding report an outdated index.
 */
package com.zalrolio.module_chat.adapter;

import android.view.View;

class DeleteButtonClickListener implements View.OnClickListener {
    final ChatMessageAdapter adapter;
    final int                position;

    DeleteButtonClickListener(ChatMessageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.chatListener.onItemDelete(position);
    }
}
