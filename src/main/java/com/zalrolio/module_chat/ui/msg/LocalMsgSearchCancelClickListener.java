/*
 * Forwards a debounced cancel click to the local message search screen's onCancelClicked. The base
 * class drops repeat clicks until it re-enables.
 */
package com.zalrolio.module_chat.ui.msg;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LocalMsgSearchCancelClickListener extends DebouncingOnClickListener {


    final LocalMsgSearchActivity_ViewBinding binding;
    final LocalMsgSearchActivity activity;

    LocalMsgSearchCancelClickListener(LocalMsgSearchActivity_ViewBinding binding, LocalMsgSearchActivity activity) {
        this.binding = binding;
        this.activity = activity;

    }

    @Override
    public void doClick(View view) {
        activity.onCancelClicked(view);
    }
}
