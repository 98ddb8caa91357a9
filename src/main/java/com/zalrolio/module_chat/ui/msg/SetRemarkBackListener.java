/*
 * Debounced tap handler for the remark screen: each tap that reaches doClick calls the activity's
 * onViewClicked, and the tapped view is not passed on.
 */
package com.zalrolio.module_chat.ui.msg;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SetRemarkBackListener extends DebouncingOnClickListener {

    final SetRemarkActivity_ViewBinding binding;
    final SetRemarkActivity activity;

    SetRemarkBackListener(final SetRemarkActivity_ViewBinding binding, final SetRemarkActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked();
    }
}
