/*
 * On click, dismisses the activity's avDialog and does nothing else, so no call is started.
 */
package com.zalrolio.module_chat.ui.base;

import android.view.View;

class ResetRecordClickListener implements View.OnClickListener {

    final ChatBaseActivity activity;

    ResetRecordClickListener(ChatBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.avDialog.dismissDialog();
    }
}
