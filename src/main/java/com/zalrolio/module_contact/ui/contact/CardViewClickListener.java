/*
 * Debounced click handler that calls SendCardInChatActivity.onViewClicked, which takes no
 * argument, so the clicked view is not passed on.
 */
package com.zalrolio.module_contact.ui.contact;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CardViewClickListener extends DebouncingOnClickListener {
    final SendCardInChatActivity_ViewBinding binding;
    final SendCardInChatActivity activity;

    CardViewClickListener(SendCardInChatActivity_ViewBinding binding, SendCardInChatActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View p0) {
        activity.onViewClicked();
    }
}
