/*
 * Debounced click listener created by ContactListFragment_ViewBinding; it forwards clicks on the
 * search box to the fragment's onSearchClicked and passes the clicked view through.
 */
package com.zalrolio.module_contact.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchClickListener extends DebouncingOnClickListener {

    final ContactListFragment_ViewBinding binding;

    final ContactListFragment fragment;

    SearchClickListener(ContactListFragment_ViewBinding binding, ContactListFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View p0) {
        fragment.onSearchClicked(p0);
    }

}
