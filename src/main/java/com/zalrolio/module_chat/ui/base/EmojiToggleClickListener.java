/*
 * Toggles the emoji panel on click. It hides the quick-reply list and bottom menu, then shows the
 * emoji group with the keyboard hidden, or hides it and brings the keyboard back.
 */
package com.zalrolio.module_chat.ui.base;

import android.view.View;

import com.zalrolio.module_chat.R;
import com.zalrolio.module_chat.util.KeyboardUtil;

class EmojiToggleClickListener implements View.OnClickListener {
    final ChatBaseActivity activity;

    EmojiToggleClickListener(ChatBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.mess_lv.setVisibility(View.GONE);
        activity.tbbv.setVisibility(View.GONE);
        // On opening, setSendingState(true) is called. It is not called on closing.
        if (activity.emoji_group.getVisibility() == View.GONE) {
            activity.mEditTextContent.setVisibility(View.VISIBLE);
            activity.emoji_group.setVisibility(View.VISIBLE);
            activity.emoji.setBackgroundResource(R.drawable.icon_face_press);
            KeyboardUtil.hideKeyboard(activity, activity.mEditTextContent);
            activity.setSendingState(true);
        } else {
            activity.emoji_group.setVisibility(View.GONE);
            activity.emoji.setBackgroundResource(R.mipmap.emoji);
            KeyboardUtil.showKeyboard(activity, activity.mEditTextContent);
        }
    }
}
