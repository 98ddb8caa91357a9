/*
 * Row-tap handler for the friend-request list. It marks the tapped request as read and writes it
 * back through the activity's DAO. It then opens the contact detail screen with the sender's id
 * and two flags taken from the request status.
 */
package com.zalrolio.module_contact.ui.contact;

import android.content.Intent;
import android.view.View;

import com.zalrolio.common.dao.bean.FriendReq;
import com.zalrolio.common.widget.adapter.CommonViewHolder;

class FriendReqItemClickListener implements CommonViewHolder.OnItemClickListener {

    final FriendRequestAdapter adapter;
    final CommonViewHolder holder;

    FriendReqItemClickListener(FriendRequestAdapter adapter, CommonViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onItemClick(View v) {
        int position = holder.getAdapterPosition();
        FriendReq friendReq = adapter.getData().get(position);
        // The read flag is saved before the detail screen starts.
        friendReq.setIsRead(1);
        adapter.activity.friendReqDao.update2(friendReq);

        Intent intent = new Intent(adapter.activity.context, ContactDetailActivity.class);
        intent.putExtra("userId", friendReq.getImId());
        // Status "receive" sets isFriendReq and "pass" sets isContact; any other status sends both
        // as false. getStatus must not return null, because equals is called on it.
        intent.putExtra("isFriendReq", friendReq.getStatus().equals("receive"));
        intent.putExtra("isContact", friendReq.getStatus().equals("pass"));
        adapter.activity.startActivity(intent);
    }
}
