/*
 * Keeps the binding and the activity it was built with, and on each tap that the debouncing base
 * class lets through to doClick, calls the activity's onViewClicked; the clicked view is not
 * passed on.
 */
package com.zalrolio.module_chat.ui.msg;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click on the red packet screen's send button; forwards to SendRedpacketActivity.onViewClicked.
 */
class SendRedpacketBtnSendListener extends DebouncingOnClickListener {
    final SendRedpacketActivity_ViewBinding binding;
    final SendRedpacketActivity activity;

    SendRedpacketBtnSendListener(SendRedpacketActivity_ViewBinding binding, SendRedpacketActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked();
    }
}
