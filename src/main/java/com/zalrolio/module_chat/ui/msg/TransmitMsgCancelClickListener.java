/*
 * A TransmitMsgActivity view binding attaches this listener to the cancel view. ButterKnife's
 * DebouncingOnClickListener ignores clicks that arrive in quick succession, and each click it
 * passes on is forwarded with its view to the activity's onCancelClicked.
 */
package com.zalrolio.module_chat.ui.msg;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TransmitMsgCancelClickListener extends DebouncingOnClickListener {
    final TransmitMsgActivity_ViewBinding binding;
    final TransmitMsgActivity            activity;

    TransmitMsgCancelClickListener(TransmitMsgActivity_ViewBinding binding, TransmitMsgActivity target) {
        this.binding = binding;
        this.activity = target;
    }

    @Override
    public void doClick(View view) {
        activity.onCancelClicked(view);
    }
}
