/*
 * Forwards a session row click to the SessionAdapter's callback. The row's position is read from
 * the holder when the click happens rather than fixed at bind time, so it follows later inserts
 * and removals.
 */
package com.zalrolio.module_chat.adapter;

import android.view.View;

import com.zalrolio.common.widget.adapter.CommonViewHolder;

class HolderClickListener implements CommonViewHolder.OnItemClickListener {
    final SessionAdapter adapter;
    final CommonViewHolder holder;

    HolderClickListener(SessionAdapter adapter, CommonViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
    @Override
    public void onItemClick(View view) {
        adapter.callback.onItemAction(view, holder.getAdapterPosition());
    }
}
