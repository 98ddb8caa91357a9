package com.zalrolio.module_chat.ui.msg;

import android.view.View;

/**
 * Finishes the activity on every click, with no debounce unlike the bound listeners.
 */
class ReceivedRedpacketCloseListener implements View.OnClickListener {
  final ReceivedRedpacketActivity activity;

  ReceivedRedpacketCloseListener(ReceivedRedpacketActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.finish();
  }
}
