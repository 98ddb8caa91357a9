package com.zalrolio.module_chat.ui.msg;

import com.gyf.barlibrary.OnKeyboardListener;

/**
 * Keyboard changes are ignored, because onKeyboardChange does nothing.
 */
class PrepareStatusBarListener implements OnKeyboardListener {
    final PrepareActivity activity;

    PrepareStatusBarListener(PrepareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onKeyboardChange(boolean isPopup, int keyboardHeight) {
    }
}
