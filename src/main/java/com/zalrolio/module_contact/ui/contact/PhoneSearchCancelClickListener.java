/*
 * Debounced click handler that forwards the view to PhoneSearchActivity.onCancelClicked; the
 * DebouncingOnClickListener base filters rapid repeat taps, so one burst of taps gives a single
 * call.
 */
package com.zalrolio.module_contact.ui.contact;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PhoneSearchCancelClickListener extends DebouncingOnClickListener {
    final PhoneSearchActivity_ViewBinding binding;
    final PhoneSearchActivity activity;

    PhoneSearchCancelClickListener(PhoneSearchActivity_ViewBinding phoneSearchActivity_ViewBinding, PhoneSearchActivity phoneSearchActivity) {
        binding = phoneSearchActivity_ViewBinding;
        activity = phoneSearchActivity;
    }

    @Override
    public void doClick(View view) {
        activity.onCancelClicked(view);
    }
}
