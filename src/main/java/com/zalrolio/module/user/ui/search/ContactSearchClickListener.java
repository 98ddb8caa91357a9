/*
 * Forwards a click on the contact search entry to the activity's onContactSearchClicked; the
 * Butter Knife base class filters out rapid repeat clicks first.
 */
package com.zalrolio.module.user.ui.search;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ContactSearchClickListener extends DebouncingOnClickListener {
    final SearchIndexActivity_ViewBinding binding;
    final SearchIndexActivity activity;

    ContactSearchClickListener(SearchIndexActivity_ViewBinding binding, SearchIndexActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View p0) {
        activity.onContactSearchClicked();
    }
}
