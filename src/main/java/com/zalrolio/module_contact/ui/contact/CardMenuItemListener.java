/*
 * Header-item click listener for the indexed list in SendCardInChatActivity, holding a reference
 * to that activity.
 */
package com.zalrolio.module_contact.ui.contact;

import android.view.View;

import com.zalrolio.common.bean.IndexMenu;

class CardMenuItemListener implements me.yokeyword.indexablerv.IndexableHeaderAdapter.OnItemHeaderClickListener<IndexMenu> {

    final SendCardInChatActivity activity;

    CardMenuItemListener(SendCardInChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int xPosition, IndexMenu menuEntity) {
    }
}
