package com.zalrolio.module_chat.ui.msg;

import android.view.View;

/**
 * The "more" button: forward or star the location message.
 */
class MoreClickListener implements View.OnClickListener {
    final MapDetailActivity activity;

    MoreClickListener(MapDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showMessageMenu();
    }
}
