/*
 * On click, hides the soft keyboard, calls setSendingState(true), shows photoLayout, hides
 * emoji_group and swaps the emoji and picture button backgrounds to match.
 */
package com.zalrolio.module_chat.ui.base;

import android.view.View;

import com.zalrolio.module_chat.R;
import com.zalrolio.module_chat.util.KeyboardUtil;
import com.yuyh.library.imgsel.common.Constant;

/** Switches from the emoji panel to the photo panel. */
class EmojiCloseClickListener implements View.OnClickListener {

    final ChatBaseActivity activity;

    EmojiCloseClickListener(ChatBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        KeyboardUtil.hideKeyboard(activity, activity.mEditTextContent);
        activity.setSendingState(true);
        activity.photoLayout.setVisibility(View.VISIBLE);
        activity.emoji_group.setVisibility(View.GONE);
        activity.emoji.setBackgroundResource(R.mipmap.menu_expression);
        activity.menu_picture.setBackgroundResource(R.mipmap.menu_picture_p);
        // The shared Constant.imageList is emptied before initImageListFragment, so the rebuilt
        // image list starts from an empty shared list.
        Constant.imageList.clear();
        activity.initImageListFragment();
    }
}
