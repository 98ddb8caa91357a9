/*
 * Forwards a debounced click, with its view, to AddContactActivity.onScanClicked; a second tap
 * landing before the base class re-enables clicks on the main thread is dropped.
 */
package com.zalrolio.module_contact.ui.contact;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddContactScanClickListener extends DebouncingOnClickListener {
    final AddContactActivity_ViewBinding binding;
    final AddContactActivity activity;

    AddContactScanClickListener(AddContactActivity_ViewBinding addContactActivity_ViewBinding, AddContactActivity addContactActivity) {
        binding = addContactActivity_ViewBinding;
        activity = addContactActivity;
    }

    @Override
    public void doClick(View view) {
        activity.onScanClicked(view);
    }
}
