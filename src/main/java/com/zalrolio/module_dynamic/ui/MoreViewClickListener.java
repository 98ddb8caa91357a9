/*
 * Forwards a debounced click on the R.id.iv_more view to PeopleNearByActivity.onMoreClicked;
 * PeopleNearByActivity_ViewBinding attaches it.
 */
package com.zalrolio.module_dynamic.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MoreViewClickListener extends DebouncingOnClickListener {

    final PeopleNearByActivity_ViewBinding binding;
    final PeopleNearByActivity activity;

    MoreViewClickListener(final PeopleNearByActivity_ViewBinding binding, final PeopleNearByActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * DebouncingOnClickListener calls this at most once per debounce window, even when clicks
     * repeat quickly.
     */
    @Override
    public void doClick(View view) {
        activity.onMoreClicked();
    }

}
