package com.zalrolio.module_chat.ui.base;

import android.view.View;

import com.zalrolio.module_chat.R;

/**
 * On input click, hides the emoji group, bottom menu and quick-reply list and resets the emoji and
 * more icons. The keyboard is left alone.
 */
class MenuMoreClickListener implements View.OnClickListener {
    final ChatBaseActivity activity;

    MenuMoreClickListener(ChatBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.emoji_group.setVisibility(View.GONE);
        activity.tbbv.setVisibility(View.GONE);
        activity.mess_lv.setVisibility(View.GONE);
        activity.emoji.setBackgroundResource(R.mipmap.emoji);
        activity.mess_iv.setBackgroundResource(R.mipmap.menu_more);


    }
}
