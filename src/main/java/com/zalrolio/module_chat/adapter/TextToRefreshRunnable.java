/*
 * Sets the adapter's highlightId to 0 and then calls notifyDataSetChanged, so every row is bound
 * again and reads the new value.
 */
package com.zalrolio.module_chat.adapter;

class TextToRefreshRunnable implements Runnable {
    final ChatMessageAdapter adapter;

    TextToRefreshRunnable(ChatMessageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        adapter.highlightId = 0;
        adapter.notifyDataSetChanged();
    }
}
