/*
 * Scrolls the path bar fully to the right so the newest breadcrumb is visible. Because it is a
 * Runnable, it can be posted to a view's queue and run after pending layout.
 */
package com.zalrolio.module_chat.fileselector;

import android.widget.HorizontalScrollView;

class ScrollToRightRunnable implements Runnable {
    final FileSelectorActivity activity;

    ScrollToRightRunnable(FileSelectorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.pathScrollView.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
    }
}
