/*
 * Close button handler that finishes MapDetailActivity.
 */
package com.zalrolio.module_chat.ui.msg;

import android.view.View;

class MapCloseListener implements View.OnClickListener {
    final MapDetailActivity activity;

    MapCloseListener(MapDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
