package com.zalrolio.module_chat.ui.base;

import android.annotation.SuppressLint;
import android.view.View;

/** Starts a video call and closes the call type dialog. */
class VideoCallClickListener implements View.OnClickListener {

    final ChatBaseActivity activity;

    VideoCallClickListener(ChatBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    @SuppressLint("CheckResult")
    public void onClick(View view) {
        // Call type 2 here; AudioCallClickListener passes 1 for voice.
        activity.startAvCall(2);
        // The dialog is closed only after the call has been started.
        activity.avDialog.dismissDialog();
    }
}
