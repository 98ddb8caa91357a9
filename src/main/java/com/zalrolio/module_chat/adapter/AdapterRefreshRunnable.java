/*
 * Resets the adapter's highlightId to 0 before notifyDataSetChanged, so every row is rebound after
 * the highlight value has already been cleared.
 */
package com.zalrolio.module_chat.adapter;

class AdapterRefreshRunnable implements Runnable {
    final ChatMessageAdapter adapter;

    AdapterRefreshRunnable(ChatMessageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        adapter.highlightId = 0l;
        adapter.notifyDataSetChanged();
    }
}
