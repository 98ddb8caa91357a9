/*
 * On long click, asks the adapter's activity to show the delete popup anchored at the pressed
 * view, for the position captured when the row was bound.
 */
package com.zalrolio.module_chat.ui.broadcast;

import android.view.View;

import com.zalrolio.common.widget.adapter.CommonViewHolder;

class ItemMenuClickListener implements CommonViewHolder.OnItemLongClickListener {

    final BroadcastAdapter adapter;
    final int position;

    ItemMenuClickListener(BroadcastAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onItemLongClick(View view) {
        adapter.activity.showPopupMenu(view, position);
    }
}
