/*
 * Built with the binding and the activity, but doClick reads only the activity. The debouncing
 * base class decides which taps reach doClick, and so which taps reach the send handler.
 */
package com.zalrolio.module_chat.ui.msg;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards debounced clicks, with the clicked view, to TransmitMsgActivity.onSendMulClicked.
 */
class TransmitMsgSendClickListener extends DebouncingOnClickListener {
  final TransmitMsgActivity_ViewBinding binding;

  final TransmitMsgActivity activity;

  TransmitMsgSendClickListener(TransmitMsgActivity_ViewBinding binding, TransmitMsgActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onSendMulClicked(view);
  }
}
