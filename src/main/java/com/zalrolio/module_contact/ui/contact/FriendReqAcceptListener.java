/*
 * Accept handler for one row of the friend-request list. It looks up the request at the holder's
 * current adapter position, stores that request's IM id on the owning activity, and then asks the
 * activity's presenter to add the sender as a contact.
 */
package com.zalrolio.module_contact.ui.contact;

import android.view.View;

import com.zalrolio.common.dao.bean.FriendReq;
import com.zalrolio.common.widget.adapter.CommonViewHolder;
import com.zalrolio.module_contact.ui.contact.manage.ContactAddPresenterImpl;

class FriendReqAcceptListener implements View.OnClickListener {

    final FriendRequestAdapter adapter;
    final CommonViewHolder holder;

    FriendReqAcceptListener(FriendRequestAdapter adapter, CommonViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The position is read at click time, not at bind time, so rows shifted by inserts or
        // removals still map to the right request.
        int position = holder.getAdapterPosition();
        FriendReq friendReq = adapter.getData().get(position);

        // Stored on the activity before the presenter call. The same IM id is also passed as the
        // last argument, unboxed to a long.
        adapter.activity.requestId = friendReq.getImId();

        ((ContactAddPresenterImpl) adapter.activity.presenter).addContact(friendReq.getImId(), friendReq.getMessage(), friendReq.getAddBy(), friendReq.getImId().longValue());
    }
}
