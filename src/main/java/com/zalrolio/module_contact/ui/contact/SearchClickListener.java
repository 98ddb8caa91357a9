/*
 * Debounced click handler forwarding the clicked view to SelectContactActivity.onSearchClicked.
 * Repeat clicks that come before the debounce resets are dropped.
 */
package com.zalrolio.module_contact.ui.contact;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchClickListener extends DebouncingOnClickListener {
    final SelectContactActivity_ViewBinding binding;
    final SelectContactActivity activity;

    SearchClickListener(SelectContactActivity_ViewBinding binding, SelectContactActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View p0) {
        activity.onSearchClicked(p0);
    }
}
