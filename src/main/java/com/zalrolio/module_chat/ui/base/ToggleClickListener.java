/*
 * On click, only delegates to the activity's goBack and keeps no state beyond the activity
 * reference.
 */
package com.zalrolio.module_chat.ui.base;

import android.view.View;

class ToggleClickListener implements View.OnClickListener {

    final ChatBaseActivity activity;

    ToggleClickListener(ChatBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.goBack();
    }
}
