/*
 * Debounced click handler that hands the view to ContactDetailActivity.onInfoMoreClicked; a second
 * tap before the base class re-enables clicks on the main thread is ignored, so a burst yields one
 * call.
 */
package com.zalrolio.module_contact.ui.contact;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ContactDetailInfoMoreClickListener extends DebouncingOnClickListener {
    final ContactDetailActivity_ViewBinding binding;
    final ContactDetailActivity activity;

    ContactDetailInfoMoreClickListener(ContactDetailActivity_ViewBinding contactDetailActivity_ViewBinding, ContactDetailActivity contactDetailActivity) {
        binding = contactDetailActivity_ViewBinding;
        activity = contactDetailActivity;
    }

    @Override
    public void doClick(View view) {
        activity.onInfoMoreClicked(view);
    }
}
