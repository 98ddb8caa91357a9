/*
 * Click handler that opens LocalMsgSearchActivity from the owning SingleSettingActivity, passing
 * that activity's imId as the "sessionId" extra.
 */
package com.zalrolio.module_chat.ui.msg;

import android.content.Intent;
import android.view.View;

class SearchEntryClickListener implements View.OnClickListener {

    final SingleSettingActivity activity;

    SearchEntryClickListener(SingleSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, LocalMsgSearchActivity.class);
        // imId is read when the click happens, not at construction, so the value current at click
        // time is the one sent.
        intent.putExtra("sessionId", activity.imId);
        activity.startActivity(intent);
    }
}
