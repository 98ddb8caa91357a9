/*
 * Debounced click handler forwarding the clicked view to SendCardInChatActivity.onSearchClicked.
 * Repeat clicks that come before the debounce resets are ignored.
 */
package com.zalrolio.module_contact.ui.contact;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CardSearchClickListener extends DebouncingOnClickListener {
    final SendCardInChatActivity_ViewBinding binding;
    final SendCardInChatActivity activity;

    CardSearchClickListener(SendCardInChatActivity_ViewBinding binding, SendCardInChatActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View p0) {
        activity.onSearchClicked(p0);
    }
}
