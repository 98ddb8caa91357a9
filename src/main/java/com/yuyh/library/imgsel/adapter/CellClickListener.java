package com.yuyh.library.imgsel.adapter;

import android.view.View;

/**
 * A tap on a grid cell (a) or on its check mark (b); a changed selection redraws the grid.
 */
class CellClickListener implements View.OnClickListener {

    final ImageListAdapter adapter;
    final int position;
    final boolean check;

    CellClickListener(ImageListAdapter adapter, int position, boolean check) {
        this.adapter = adapter;
        this.position = position;
        this.check = check;
    }

    @Override
    public void onClick(View v) {
        if (!check) {
            adapter.listener.a(position, adapter.images.get(position));
        } else if (adapter.listener.b(position, adapter.images.get(position)) == 1) {
            adapter.notifyDataSetChanged();
        }
    }
}
