/*
 * Redirects a click to a view given at construction by calling its performClick, so a tap here
 * acts as a tap on that stored view.
 */
package com.zalrolio.module_chat.adapter;

import android.view.View;

class ChatItemPerformClickListener
implements View.OnClickListener {
    final ChatMessageAdapter adapter;
    final View view;

    ChatItemPerformClickListener(ChatMessageAdapter chatMessageAdapter, View view) {
        this.adapter = chatMessageAdapter;
        this.view = view;
    }

    @Override
    public void onClick(View view) {
        // this.view is the stored target, not the parameter of the same name.
        this.view.performClick();
    }
}
