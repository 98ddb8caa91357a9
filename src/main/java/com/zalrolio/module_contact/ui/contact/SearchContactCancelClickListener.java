/*
 * Debounced click handler passing the view to SearchContactActivity.onCancelClicked; the
 * DebouncingOnClickListener base filters rapid repeat taps, so doClick runs once per burst of
 * taps.
 */
package com.zalrolio.module_contact.ui.contact;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchContactCancelClickListener extends DebouncingOnClickListener {
    final SearchContactActivity_ViewBinding binding;
    final SearchContactActivity activity;

    SearchContactCancelClickListener(SearchContactActivity_ViewBinding searchContactActivity_ViewBinding, SearchContactActivity searchContactActivity) {
        binding = searchContactActivity_ViewBinding;
        activity = searchContactActivity;
    }

    @Override
    public void doClick(View view) {
        activity.onCancelClicked(view);
    }
}
