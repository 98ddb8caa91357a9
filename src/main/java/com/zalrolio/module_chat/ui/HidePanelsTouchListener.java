/*
 * On any touch it closes the keyboard, the emoji group, the photo panel and tbbv, and resets the
 * emoji and picture icons. It returns false so the touch still reaches the view and scrolling
 * keeps working.
 */
package com.zalrolio.module_chat.ui;

import android.view.MotionEvent;
import android.view.View;

import com.zalrolio.module_chat.R;
import com.zalrolio.module_chat.util.KeyboardUtil;

class HidePanelsTouchListener implements View.OnTouchListener {
    final ChatActivity activity;

    HidePanelsTouchListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        KeyboardUtil.hideKeyboard(this.activity, this.activity.mEditTextContent);
        this.activity.emoji_group.setVisibility(View.GONE);
        this.activity.emoji.setBackgroundResource(R.mipmap.emoji);
        this.activity.photoLayout.setVisibility(View.GONE);
        this.activity.tbbv.setVisibility(View.GONE);
        this.activity.menu_picture.setBackgroundResource(R.mipmap.menu_picture);
        return false;
    }
}
