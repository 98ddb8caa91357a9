package com.zalrolio.common.widget;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a debounced click to the count view's own click handler. The Butter Knife base class
 * drops further clicks that come before it re-enables itself.
 */
class DebouncedFirstClick extends DebouncingOnClickListener {
    final CountClickView_ViewBinding binding;
    final CountClickView view;

    DebouncedFirstClick(CountClickView_ViewBinding binding, CountClickView view) {
        this.binding = binding;
        this.view = view;
    }

    @Override
    public void doClick(View v) {
        view.onClick(v);
    }
}
