/*
 * Debounced click handler passing the view to AddContactActivity.onSearchClicked; the
 * DebouncingOnClickListener base filters rapid repeat taps before doClick is reached, so one burst
 * yields one call.
 */
package com.zalrolio.module_contact.ui.contact;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddContactSearchClickListener extends DebouncingOnClickListener {
    final AddContactActivity_ViewBinding binding;
    final AddContactActivity activity;

    AddContactSearchClickListener(AddContactActivity_ViewBinding addContactActivity_ViewBinding, AddContactActivity addContactActivity) {
        binding = addContactActivity_ViewBinding;
        activity = addContactActivity;
    }

    @Override
    public void doClick(View view) {
        activity.onSearchClicked(view);
    }
}
