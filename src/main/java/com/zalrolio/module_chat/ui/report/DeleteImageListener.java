/*
 * Removes a picked image from the submit screen's grid when its delete control is tapped.
 */
package com.zalrolio.module_chat.ui.report;

import android.view.View;

import com.zalrolio.common.widget.adapter.CommonViewHolder;

class DeleteImageListener implements View.OnClickListener {
    final ImageAdapter adapter;
    final CommonViewHolder holder;

    DeleteImageListener(ImageAdapter adapter, CommonViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The position is read at click time, not at bind time, so earlier removals can't leave a
        // stale index; a negative value means the holder has no current adapter position, and the
        // click is ignored.
        int position = holder.getAdapterPosition();
        if (position < 0) {
            return;
        }
        adapter.activity.imagePaths.remove(position);
        adapter.activity.imageAdapter.notifyItemRemoved(position);
        adapter.activity.updateImageCount();
    }
}
