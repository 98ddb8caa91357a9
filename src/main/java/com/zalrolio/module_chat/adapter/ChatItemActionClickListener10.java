/*
 * Forwards a click to the adapter's item listener as an action on the row position captured when
 * this handler was built; the clicked view is ignored.
 */
package com.zalrolio.module_chat.adapter;

import android.view.View;

class ChatItemActionClickListener10
implements View.OnClickListener {
    final ChatMessageAdapter adapter;
    final int position;

    ChatItemActionClickListener10(ChatMessageAdapter chatMessageAdapter, int position) {
        this.adapter = chatMessageAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        this.adapter.itemListener.onItemAction(this.position);
    }
}
