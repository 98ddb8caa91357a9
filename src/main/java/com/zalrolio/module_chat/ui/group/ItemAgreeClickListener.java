/*
 * Agree button handler for one row of GroupReqAdapter: finds the row's GroupReq and asks the
 * activity's ApproveJoinPresenter to approve it with action "agree".
 */
package com.zalrolio.module_chat.ui.group;

import android.view.View;

import com.zalrolio.common.dao.bean.GroupReq;
import com.zalrolio.common.widget.adapter.CommonViewHolder;
import com.zalrolio.module_chat.ui.group.presenter.ApproveJoinPresenter;

class ItemAgreeClickListener implements View.OnClickListener {
    final GroupReqAdapter adapter;
    final CommonViewHolder holder;

    ItemAgreeClickListener(GroupReqAdapter adapter, CommonViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // The position is read at click time rather than bind time, so the lookup follows rows
        // that moved after the holder was bound.
        GroupReq item = adapter.getData().get(holder.getAdapterPosition());
        ((ApproveJoinPresenter) adapter.activity.presenter).approveJoin(item.getGroupId(), item.getReqId(), "agree");
    }
}
