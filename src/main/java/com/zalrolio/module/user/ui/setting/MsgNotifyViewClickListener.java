/*
 * Sends a click on a MessageNotificationActivity view to its onViewClicked handler.
 * DebouncingOnClickListener drops taps that arrive before its main-thread re-enable post runs, so
 * a double tap gives one call.
 */
package com.zalrolio.module.user.ui.setting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MsgNotifyViewClickListener extends DebouncingOnClickListener {
  final MessageNotificationActivity_ViewBinding binding;

  final MessageNotificationActivity activity;

  MsgNotifyViewClickListener(MessageNotificationActivity_ViewBinding binding,
      MessageNotificationActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked();
  }
}
