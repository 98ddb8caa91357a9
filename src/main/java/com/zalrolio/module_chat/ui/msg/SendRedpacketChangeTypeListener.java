/*
 * Keeps the binding and the activity it was built with; each tap that passes the debouncing base
 * class reaches doClick, which calls onChangeTypeClicked without the view, so that handler cannot
 * tell which view was tapped.
 */
package com.zalrolio.module_chat.ui.msg;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click on the red packet screen's change-type link; forwards to SendRedpacketActivity.onChangeTypeClicked.
 */
class SendRedpacketChangeTypeListener extends DebouncingOnClickListener {
    final SendRedpacketActivity_ViewBinding binding;
    final SendRedpacketActivity activity;

    SendRedpacketChangeTypeListener(SendRedpacketActivity_ViewBinding binding, SendRedpacketActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onChangeTypeClicked();
    }
}
