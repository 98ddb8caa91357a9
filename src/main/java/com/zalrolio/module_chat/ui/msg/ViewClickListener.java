/*
 * Forwards a debounced click to SingleSettingActivity.onViewClicked without passing the view.
 * Repeat taps in quick succession are swallowed by the ButterKnife base class.
 */
package com.zalrolio.module_chat.ui.msg;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ViewClickListener extends DebouncingOnClickListener {
    final SingleSettingActivity_ViewBinding binding;
    final SingleSettingActivity activity;

    ViewClickListener(SingleSettingActivity_ViewBinding binding, SingleSettingActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked();
    }
}
