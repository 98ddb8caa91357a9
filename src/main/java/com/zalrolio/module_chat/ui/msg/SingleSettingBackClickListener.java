/*
 * Debounced click listener that forwards the tapped view to SingleSettingActivity's onBackClicked,
 * so a fast double tap runs the handler only once.
 */
package com.zalrolio.module_chat.ui.msg;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SingleSettingBackClickListener extends DebouncingOnClickListener {
    final SingleSettingActivity activity;
    final SingleSettingActivity_ViewBinding binding;

    SingleSettingBackClickListener(SingleSettingActivity_ViewBinding binding, SingleSettingActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View p0) {
        this.activity.onBackClicked(p0);
    }
}
