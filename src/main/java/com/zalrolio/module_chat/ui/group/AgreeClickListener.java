/*
 * Debounced click handler for the agree button bound by ReqGroupCheckActivity_ViewBinding; each
 * click that passes ButterKnife's debouncing base is forwarded to the activity's onAgreeClicked
 * with the clicked view.
 */
package com.zalrolio.module_chat.ui.group;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AgreeClickListener extends DebouncingOnClickListener {

    final ReqGroupCheckActivity_ViewBinding binding;
    final ReqGroupCheckActivity activity;

    AgreeClickListener(ReqGroupCheckActivity_ViewBinding binding, ReqGroupCheckActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onAgreeClicked(view);
    }
}
