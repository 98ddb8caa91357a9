/*
 * Closes RedpacketDetailActivity on click by finishing it directly, without setting a result for
 * the caller.
 */
package com.zalrolio.module_chat.ui.msg;

import android.view.View;

class RedpacketDetailCloseListener implements View.OnClickListener {
  final RedpacketDetailActivity activity;

  RedpacketDetailCloseListener(RedpacketDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.finish();
  }
}
