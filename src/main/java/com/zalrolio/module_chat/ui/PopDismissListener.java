/*
 * Click listener that only dismisses the activity's mCustomPopWindow, closing the popup without
 * acting on any message.
 */
package com.zalrolio.module_chat.ui;

import android.view.View;

class PopDismissListener implements View.OnClickListener {
    final ChatActivity activity;

    PopDismissListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.mCustomPopWindow.dismiss();
    }
}
