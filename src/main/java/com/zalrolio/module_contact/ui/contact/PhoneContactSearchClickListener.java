/*
 * Debounced click handler passing the view to PhoneContactActivity.onSearchClicked; the
 * DebouncingOnClickListener base drops taps that arrive before it re-enables clicks, so one burst
 * makes one call.
 */
package com.zalrolio.module_contact.ui.contact;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PhoneContactSearchClickListener extends DebouncingOnClickListener {
    final PhoneContactActivity_ViewBinding binding;
    final PhoneContactActivity activity;

    PhoneContactSearchClickListener(PhoneContactActivity_ViewBinding phoneContactActivity_ViewBinding, PhoneContactActivity phoneContactActivity) {
        binding = phoneContactActivity_ViewBinding;
        activity = phoneContactActivity;
    }

    @Override
    public void doClick(View view) {
        activity.onSearchClicked(view);
    }
}
