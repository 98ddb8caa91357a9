/*
 * Runs on every keyboard change. When the keyboard opens, the emoji panel is hidden and the emoji
 * button icon is reset. In both cases setSendingState gets the open flag, so closing the keyboard
 * passes false.
 */
package com.zalrolio.module_chat.ui.base;

import android.view.View;

import com.zalrolio.module_chat.R;
import com.gyf.barlibrary.OnKeyboardListener;

/** Hides the emoji panel when the soft keyboard pops up. */
class KeyboardListener implements OnKeyboardListener {

    final ChatBaseActivity activity;

    KeyboardListener(ChatBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onKeyboardChange(boolean keyboardOpen, int keyboardHeightPx) {
        if (keyboardOpen) {
            activity.emoji_group.setVisibility(View.GONE);
            activity.emoji.setBackgroundResource(R.mipmap.emoji);
        }
        activity.setSendingState(keyboardOpen);
    }
}
