package com.zalrolio.common.widget;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Passes a debounced click to the count view's click handler. The Butter Knife base class ignores
 * repeated clicks that arrive before it re-enables itself.
 */
class DebouncedSecondClick extends DebouncingOnClickListener {
    final CountClickView_ViewBinding binding;
    final CountClickView view;

    DebouncedSecondClick(CountClickView_ViewBinding binding, CountClickView view) {
        this.binding = binding;
        this.view = view;
    }

    @Override
    public void doClick(View v) {
        view.onClick(v);
    }
}
