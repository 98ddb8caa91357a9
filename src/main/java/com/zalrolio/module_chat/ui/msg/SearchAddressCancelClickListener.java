/*
 * Forwards a debounced cancel click to the address search screen's onCancelClicked. The base class
 * drops repeat clicks until it re-enables.
 */
package com.zalrolio.module_chat.ui.msg;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchAddressCancelClickListener extends DebouncingOnClickListener {


    final SearchAddressActivity_ViewBinding binding;
    final SearchAddressActivity activity;

    SearchAddressCancelClickListener(SearchAddressActivity_ViewBinding binding, SearchAddressActivity activity) {
        this.binding = binding;
        this.activity = activity;

    }

    @Override
    public void doClick(View view) {
        activity.onCancelClicked(view);
    }
}
