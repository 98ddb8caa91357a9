/*
 * Delivers a click on the see row to onSeeClicked. Because of the debouncing base class, taps in
 * quick succession open the web page only once.
 */
package com.zalrolio.module_dynamic.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SeeClickListener extends DebouncingOnClickListener {

    final DynamicMainFragment_ViewBinding binding;
    final DynamicMainFragment fragment;

    SeeClickListener(DynamicMainFragment_ViewBinding binding, DynamicMainFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onSeeClicked();
    }
}
