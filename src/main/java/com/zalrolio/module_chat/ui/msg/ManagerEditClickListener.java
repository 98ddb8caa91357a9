package com.zalrolio.module_chat.ui.msg;

import android.view.View;

/**
 * Enters edit mode: a finish button, and a delete icon on each row.
 */
class ManagerEditClickListener implements View.OnClickListener {
    final SetManagerActivity activity;

    ManagerEditClickListener(SetManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.flag = true;
        activity.setupRightView();
        activity.adapter.notifyDataSetChanged();
    }
}
