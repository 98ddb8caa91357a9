/*
 * Routes clicks to GroupManagerActivity.onRobotClicked with the source view. Because it extends
 * DebouncingOnClickListener, a burst of quick taps triggers the handler only once.
 */
package com.zalrolio.module_chat.ui.msg;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RobotClickListener extends DebouncingOnClickListener {
    final GroupManagerActivity_ViewBinding binding;
    final GroupManagerActivity activity;

    RobotClickListener(GroupManagerActivity_ViewBinding binding, GroupManagerActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onRobotClicked(view);
    }
}
