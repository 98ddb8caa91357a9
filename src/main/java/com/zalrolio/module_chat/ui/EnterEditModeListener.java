/*
 * Puts StarListActivity into multi-select mode: the adapter enters check mode and the edit bar
 * appears with only the unstar action visible, while forward and delete-all stay hidden.
 */
package com.zalrolio.module_chat.ui;

import android.view.View;

class EnterEditModeListener implements View.OnClickListener {
    final StarListActivity activity;

    EnterEditModeListener(StarListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.adapter3.setCheckMode(true);
        activity.editLayout.setVisibility(View.VISIBLE);
        activity.forwardMultipleView.setVisibility(View.GONE);
        activity.deleteAllView.setVisibility(View.GONE);
        activity.deleteStarView.setVisibility(View.VISIBLE);
    }
}
