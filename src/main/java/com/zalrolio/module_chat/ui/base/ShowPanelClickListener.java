/*
 * On click, only delegates to the activity's onMessagesReady and keeps no state beyond the
 * activity reference.
 */
package com.zalrolio.module_chat.ui.base;

import android.view.View;

class ShowPanelClickListener implements View.OnClickListener {

    final ChatBaseActivity activity;

    ShowPanelClickListener(ChatBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onMessagesReady();
    }
}
