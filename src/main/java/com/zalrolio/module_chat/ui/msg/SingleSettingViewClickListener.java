/*
 * Debounced click listener that forwards the tapped view to SingleSettingActivity's onViewClicked,
 * so a fast double tap runs the handler only once.
 */
package com.zalrolio.module_chat.ui.msg;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SingleSettingViewClickListener extends DebouncingOnClickListener {
    final SingleSettingActivity activity;
    final SingleSettingActivity_ViewBinding binding;

    SingleSettingViewClickListener(SingleSettingActivity_ViewBinding binding, SingleSettingActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View p0) {
        this.activity.onViewClicked(p0);
    }
}
