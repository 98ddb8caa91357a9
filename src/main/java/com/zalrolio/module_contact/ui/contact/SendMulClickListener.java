/*
 * Debounced click handler that passes the clicked view to SelectContactActivity.onSendMulClicked.
 * It ignores clicks that arrive before the debounce resets.
 */
package com.zalrolio.module_contact.ui.contact;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SendMulClickListener extends DebouncingOnClickListener {
    final SelectContactActivity_ViewBinding binding;
    final SelectContactActivity activity;

    SendMulClickListener(SelectContactActivity_ViewBinding binding, SelectContactActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View p0) {
        activity.onSendMulClicked(p0);
    }
}
