/*
 * Forwards a click on the back view to StrangerlistActivity.onViewClicked; butterknife's
 * DebouncingOnClickListener drops repeat clicks that arrive before its pending reset runs.
 */
package com.zalrolio.module_chat.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackClickListener extends DebouncingOnClickListener {
    final StrangerlistActivity_ViewBinding binding;
    final StrangerlistActivity activity;

    BackClickListener(StrangerlistActivity_ViewBinding binding, StrangerlistActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        this.activity.onViewClicked();
    }
}
