/*
 * On click, sets the activity's isToPhoto flag before calling onSetupExtra, so the flag is already
 * set when that method runs.
 */
package com.zalrolio.module_chat.ui.base;

import android.view.View;

class PhotoClickListener implements View.OnClickListener {

    final ChatBaseActivity activity;

    PhotoClickListener(ChatBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.isToPhoto = true;
        activity.onSetupExtra();
    }
}
