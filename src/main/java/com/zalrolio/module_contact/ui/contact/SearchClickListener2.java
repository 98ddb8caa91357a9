/*
 * Debounced click handler that forwards a click to the group list activity's onSearchClicked. The
 * debouncing comes from the ButterKnife base class, and doClick holds the action.
 */
package com.zalrolio.module_contact.ui.contact;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchClickListener2 extends DebouncingOnClickListener {
    final MyGroupsActivity_ViewBinding binding;
    final MyGroupsActivity target;

    SearchClickListener2(MyGroupsActivity_ViewBinding binding, MyGroupsActivity target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.onSearchClicked(v);
    }
}
