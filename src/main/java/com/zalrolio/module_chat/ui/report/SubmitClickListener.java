/*
 * Forwards a submit-button click to onSubmitClicked; the debouncing base class ignores further
 * clicks until it re-enables itself on the main thread.
 */
package com.zalrolio.module_chat.ui.report;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SubmitClickListener extends DebouncingOnClickListener {
    final ReportSubmitActivity_ViewBinding binding;
    final ReportSubmitActivity activity;

    SubmitClickListener(ReportSubmitActivity_ViewBinding binding, ReportSubmitActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onSubmitClicked();
    }
}
