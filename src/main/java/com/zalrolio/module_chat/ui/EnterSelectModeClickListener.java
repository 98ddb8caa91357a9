/*
 * Puts the chat screen into selection mode: the adapter enters check mode, the edit bar replaces
 * the bottom menu and input area, the bottom container loses its background, and the popup closes.
 */
package com.zalrolio.module_chat.ui;

import android.view.View;

class EnterSelectModeClickListener implements View.OnClickListener{
    final ChatActivity activity;

    EnterSelectModeClickListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v){
        activity.chatAdapter.setCheckMode(true);
        activity.editLayout.setVisibility(View.VISIBLE);
        activity.bottomMenuLayout.setVisibility(View.GONE);
        activity.ll_content_layout.setVisibility(View.GONE);
        activity.bottom_container_ll.setBackground(null);
        activity.mCustomPopWindow.dismiss();
    }
}
