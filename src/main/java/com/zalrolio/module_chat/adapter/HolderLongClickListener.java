/*
 * Forwards a long press on a session row to the SessionAdapter's itemClickListener, with the
 * holder's position read at press time. Returning false leaves the long press unconsumed, so the
 * view's normal click handling can still follow.
 */
package com.zalrolio.module_chat.adapter;

import android.view.View;

import com.zalrolio.common.widget.adapter.CommonViewHolder;

class HolderLongClickListener implements View.OnLongClickListener {
    final SessionAdapter adapter;
    final CommonViewHolder holder;

    HolderLongClickListener(SessionAdapter adapter, CommonViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
    @Override
    public boolean onLongClick(View v) {
        adapter.itemClickListener.onItemClick(v, holder.getAdapterPosition());
        return false;
    }
}
