/*
 * Forwards debounced clicks on fl_search to TransmitMsgActivity.onSearchClicked with the clicked
 * view; TransmitMsgActivity_ViewBinding registers it and detaches it again in unbind.
 */
package com.zalrolio.module_chat.ui.msg;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TransmitMsgSearchClickListener extends DebouncingOnClickListener {
  final TransmitMsgActivity_ViewBinding binding;
  final TransmitMsgActivity activity;

  TransmitMsgSearchClickListener(TransmitMsgActivity_ViewBinding binding, TransmitMsgActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onSearchClicked(view);
  }
}
