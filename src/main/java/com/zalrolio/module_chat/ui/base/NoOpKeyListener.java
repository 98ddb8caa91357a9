/*
 * Returning false from onKey leaves every key event unconsumed, so the view and any other handlers
 * still process it normally.
 */
package com.zalrolio.module_chat.ui.base;

import android.view.KeyEvent;
import android.view.View;

/** Lets every key event pass through unhandled. */
class NoOpKeyListener implements View.OnKeyListener {

    final ChatBaseActivity activity;

    NoOpKeyListener(ChatBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        return false;
    }
}
