/*
 * After every scroll it sets ChatActivity.autoScroll to true only when the list cannot move
 * further down, meaning the user is at the bottom, and to false otherwise. canScrollVertically(1)
 * checks the downward direction.
 */
package com.zalrolio.module_chat.ui;

import android.support.v7.widget.RecyclerView;

class ScrollToBottomListener extends RecyclerView.OnScrollListener {
    final ChatActivity activity;

    ScrollToBottomListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    }

    @Override
    public void onScrolled(RecyclerView v, int x, int y) {
        super.onScrolled(v, x, y);
        if (this.activity.recyclerView.canScrollVertically(1)) {
            this.activity.autoScroll = false;
        } else {
            this.activity.autoScroll = true;
        }
    }
}
