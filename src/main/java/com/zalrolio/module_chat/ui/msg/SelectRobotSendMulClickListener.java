/*
 * Forwards a debounced click to the robot selection screen's onSendMulClicked. The base class
 * drops repeat clicks until it re-enables.
 */
package com.zalrolio.module_chat.ui.msg;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SelectRobotSendMulClickListener extends DebouncingOnClickListener {


    final SelectRobotActivity_ViewBinding binding;
    final SelectRobotActivity activity;

    SelectRobotSendMulClickListener(SelectRobotActivity_ViewBinding binding, SelectRobotActivity activity) {
        this.binding = binding;
        this.activity = activity;

    }

    @Override
    public void doClick(View view) {
        activity.onSendMulClicked(view);
    }
}
