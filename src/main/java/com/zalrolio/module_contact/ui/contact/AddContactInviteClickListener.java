/*
 * Debounced click handler that calls AddContactActivity.onInviteClicked without passing the view;
 * the DebouncingOnClickListener base runs doClick only when its debounce allows, so rapid double
 * taps make one call.
 */
package com.zalrolio.module_contact.ui.contact;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddContactInviteClickListener extends DebouncingOnClickListener {
    final AddContactActivity_ViewBinding binding;
    final AddContactActivity activity;

    AddContactInviteClickListener(AddContactActivity_ViewBinding addContactActivity_ViewBinding, AddContactActivity addContactActivity) {
        binding = addContactActivity_ViewBinding;
        activity = addContactActivity;
    }

    @Override
    public void doClick(View view) {
        activity.onInviteClicked();
    }
}
