/*
 * Handles a tap on a contact in SendCardInChatActivity's indexed list.
 */
package com.zalrolio.module_contact.ui.contact;

import android.view.View;

import com.zalrolio.common.bean.Event;
import com.zalrolio.common.bean.IndexBean;

import app.core.common.util.ChatMessageManager;
import app.util.EventBusUtils;

class BusinessCardSelectListener implements me.yokeyword.indexablerv.IndexableAdapter.OnItemContentClickListener<IndexBean> {

    final SendCardInChatActivity activity;

    BusinessCardSelectListener(SendCardInChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position, int
            yPosition, IndexBean entity) {
        // The card event carrying the entry's friend is posted only when ChatMessageManager is
        // ready. The activity finishes in either case, so a tap while it is not ready closes the
        // picker without sending anything.
        if (ChatMessageManager.isReady()) {
            EventBusUtils.postEvent(new Event("EVENT_BUSINESS_CARD_MESSAGE", entity.getFriend()));
        }
        activity.finish();
    }
}
