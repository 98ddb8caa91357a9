/*
 * Handles taps in the forwarding session search results. In multi-select mode a tap toggles the
 * session's selected flag, and the selection is capped at 10. Otherwise the tapped session becomes
 * the forward target and the confirmation dialog opens.
 */
package com.zalrolio.module_chat.ui.msg;

import android.view.View;

import com.zalrolio.common.bean.Event;
import com.zalrolio.common.bean.SelSession;
import com.zalrolio.common.widget.adapter.CommonViewHolder;

import app.util.EventBusUtils;

class TransmitSessionClickListener implements CommonViewHolder.OnItemClickListener {
    final SearchResultAdapter adapter;
    final CommonViewHolder holder;

    TransmitSessionClickListener(SearchResultAdapter adapter, CommonViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onItemClick(View p0) {
        SelSession session = (SelSession) this.adapter.getData().get(this.holder.getAdapterPosition());
        TransmitMsgActivity transmitMsgActivity = this.adapter.activity;
        if (transmitMsgActivity.multiSelMode) {
            session.setSel(!session.isSel());
            this.adapter.notifyDataSetChanged();
            // The size check below relies on updateSelection having rebuilt selectedSessions from
            // the new flags.
            this.adapter.activity.updateSelection();
            // Undo the toggle once more than 10 sessions are selected
            if (this.adapter.activity.selectedSessions.size() > 10) {
                // Example: with 10 selected, checking an 11th gives a size of 11. The flag is
                // flipped back and the list and selection are refreshed again, leaving 10.
                session.setSel(!session.isSel());
                this.adapter.notifyDataSetChanged();
                this.adapter.activity.updateSelection();
                return;
            }
            return;
        }
        transmitMsgActivity.selectedFriend = session.getChatSession().getFriend();
        this.adapter.activity.currentSession = session.getChatSession();
        TransmitMsgActivity transmitMsgActivity2 = this.adapter.activity;
        // The confirmation dialog sends, for several checked messages (isMuti) as for one.
        transmitMsgActivity2.showDialog();
    }
}
