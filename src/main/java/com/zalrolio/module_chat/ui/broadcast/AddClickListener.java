/*
 * Butter Knife click adapter for the add button. DebouncingOnClickListener drops rapid repeat
 * clicks and passes the rest to doClick, which calls onAddClicked on the activity.
 */
package com.zalrolio.module_chat.ui.broadcast;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddClickListener extends DebouncingOnClickListener {

    final BroadcastHelpActivity_ViewBinding binding;
    final BroadcastHelpActivity activity;

    AddClickListener(BroadcastHelpActivity_ViewBinding binding, BroadcastHelpActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onAddClicked(view);
    }
}
