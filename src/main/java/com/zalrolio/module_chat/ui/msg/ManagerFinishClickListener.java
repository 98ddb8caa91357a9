package com.zalrolio.module_chat.ui.msg;

import android.view.View;

/**
 * Leaves edit mode: the edit button again, and no delete icons.
 */
class ManagerFinishClickListener implements View.OnClickListener {
    final SetManagerActivity activity;

    ManagerFinishClickListener(SetManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.flag = false;
        activity.setupEditMenu();
        activity.adapter.notifyDataSetChanged();
    }
}
