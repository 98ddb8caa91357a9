/*
 * Passes a tap on this row's check control to the adapter's itemListener as onItemAction. The row
 * position is fixed when the listener is built, so it stays right only until the row is bound
 * again.
 */
package com.zalrolio.module_chat.adapter;

import android.view.View;

class CardToCheckClickListener
implements View.OnClickListener {
    final ChatMessageAdapter adapter;
    final int position;

    CardToCheckClickListener(ChatMessageAdapter chatMessageAdapter, int position) {
        this.adapter = chatMessageAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        this.adapter.itemListener.onItemAction(this.position);
    }
}
