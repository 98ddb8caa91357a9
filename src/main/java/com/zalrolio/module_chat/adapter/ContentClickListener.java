/*
 * Forwards a tap on a chat item's content to the ChatMessageAdapter's chatListener.onContentClick,
 * using the position fixed when the listener was built at bind time.
 */
package com.zalrolio.module_chat.adapter;

import android.view.View;

class ContentClickListener implements View.OnClickListener {
    final ChatMessageAdapter adapter;
    final int position;

    ContentClickListener(ChatMessageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
    @Override
    public void onClick(View v) {
        adapter.chatListener.onContentClick(position);
    }
}
