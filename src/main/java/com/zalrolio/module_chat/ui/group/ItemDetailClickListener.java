/*
 * Row click handler for GroupReqAdapter that opens ReqGroupCheckActivity for the clicked request,
 * passing its group id and request id as the extras "groupId" and "reqId".
 */
package com.zalrolio.module_chat.ui.group;

import android.content.Intent;
import android.view.View;

import com.zalrolio.common.dao.bean.GroupReq;
import com.zalrolio.common.widget.adapter.CommonViewHolder;

class ItemDetailClickListener implements CommonViewHolder.OnItemClickListener{

    final GroupReqAdapter adapter;
    final CommonViewHolder holder;

    ItemDetailClickListener(GroupReqAdapter adapter, CommonViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onItemClick(View view) {
        // Position is taken at click time, so the extras match the row now shown under the holder.
        GroupReq item = adapter.getData().get(holder.getAdapterPosition());
        // The adapter's activity supplies both the Context for the Intent and the startActivity
        // call.
        Intent intent = new Intent(adapter.activity.context, ReqGroupCheckActivity.class);
        intent.putExtra("groupId", item.getGroupId());
        intent.putExtra("reqId", item.getReqId());
        adapter.activity.startActivity(intent);
    }
}
