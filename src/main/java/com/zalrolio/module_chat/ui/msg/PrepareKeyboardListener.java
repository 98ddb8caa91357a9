/*
 * Keyboard listener for PrepareActivity; it stores the activity but never reads it, and reacts to
 * neither the popup flag nor the height.
 */
package com.zalrolio.module_chat.ui.msg;

import com.gyf.barlibrary.OnKeyboardListener;

/**
 * Keyboard changes are ignored, because onKeyboardChange does nothing.
 */
class PrepareKeyboardListener implements OnKeyboardListener {
    final PrepareActivity activity;

    PrepareKeyboardListener(PrepareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onKeyboardChange(boolean isPopup, int keyboardHeight) {
    }
}
