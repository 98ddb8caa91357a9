/*
 * On click, hides the keyboard, emoji group and photo detail layout, sets the sending state and
 * resets the emoji icon. It then asks the activity to show its more panel.
 */
package com.zalrolio.module_chat.ui.base;

import android.annotation.SuppressLint;
import android.view.View;

import com.zalrolio.module_chat.R;
import com.zalrolio.module_chat.util.KeyboardUtil;

class HideEmojiClickListener implements View.OnClickListener {
    final ChatBaseActivity activity;

    HideEmojiClickListener(ChatBaseActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("NewApi")
    @Override
    public void onClick(View v) {
        KeyboardUtil.hideKeyboard(activity, activity.mEditTextContent);
        activity.setSendingState(true);
        activity.emoji_group.setVisibility(View.GONE);
        activity.emoji.setBackgroundResource(R.mipmap.menu_expression);
        activity.findViewById(R.id.photo_detail_layout).setVisibility(View.GONE);

        activity.showMorePanel();

    }
}
