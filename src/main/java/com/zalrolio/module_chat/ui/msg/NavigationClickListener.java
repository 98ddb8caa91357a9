package com.zalrolio.module_chat.ui.msg;

import android.view.View;

/**
 * The navigation button: offers the map apps to navigate with.
 */
class NavigationClickListener implements View.OnClickListener {
    final MapDetailActivity activity;

    NavigationClickListener(MapDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showMapAppDialog();
    }
}
