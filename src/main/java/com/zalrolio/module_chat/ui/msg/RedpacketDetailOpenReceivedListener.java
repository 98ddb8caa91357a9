/*
 * Opens ReceivedRedpacketActivity on click and forwards this screen's groupId and desc as intent
 * extras with those names; the detail activity is not finished and stays on the back stack.
 */
package com.zalrolio.module_chat.ui.msg;

import android.content.Intent;
import android.view.View;

class RedpacketDetailOpenReceivedListener implements View.OnClickListener {
  final RedpacketDetailActivity activity;

  RedpacketDetailOpenReceivedListener(RedpacketDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    Intent intent = new Intent(activity, ReceivedRedpacketActivity.class);
    intent.putExtra("groupId", activity.groupId);
    intent.putExtra("desc", activity.desc);
    activity.startActivity(intent);
  }
}
