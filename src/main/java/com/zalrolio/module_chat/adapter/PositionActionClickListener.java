/*
 * Forwards a tap to chatListener.onActionClick with the bind-time position, and ignores the tap
 * while the adapter has no chatListener.
 */
package com.zalrolio.module_chat.adapter;

import android.view.View;

class PositionActionClickListener implements View.OnClickListener {
    final ChatMessageAdapter adapter;
    final int position;

    PositionActionClickListener(ChatMessageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
    @Override
    public void onClick(View v) {
        if (adapter.chatListener != null) {
            adapter.chatListener.onActionClick(position);
        }
    }
}
