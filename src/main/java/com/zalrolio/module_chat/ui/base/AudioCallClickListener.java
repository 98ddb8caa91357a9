package com.zalrolio.module_chat.ui.base;

import android.annotation.SuppressLint;
import android.view.View;

/** Starts a voice call and closes the call type dialog. */
class AudioCallClickListener implements View.OnClickListener {

    final ChatBaseActivity activity;

    AudioCallClickListener(ChatBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    @SuppressLint("CheckResult")
    public void onClick(View view) {
        // Call type 1 here; VideoCallClickListener passes 2 for video.
        activity.startAvCall(1);
        // The dialog is closed only after the call has been started.
        activity.avDialog.dismissDialog();
    }
}
