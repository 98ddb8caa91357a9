/*
 * Forwards each debounced tap, with the tapped view, to the forwarding screen's onMulSelClicked;
 * the binding is kept, but doClick does not read it.
 */
package com.zalrolio.module_chat.ui.msg;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TransmitMsgMulSelClickListener extends DebouncingOnClickListener {
    final TransmitMsgActivity_ViewBinding binding;
    final TransmitMsgActivity activity;

    TransmitMsgMulSelClickListener(TransmitMsgActivity_ViewBinding binding, TransmitMsgActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onMulSelClicked(v);
    }
}
