/*
 * When the popup this listener is attached to closes, it restores the activity background to full
 * opacity by calling setBackgroundAlpha with 1.
 */
package com.zalrolio.module_chat.fileselector;

import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {
    final FileSelectorActivity activity;

    PopupDismissListener(FileSelectorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.setBackgroundAlpha(1f);
    }
}
