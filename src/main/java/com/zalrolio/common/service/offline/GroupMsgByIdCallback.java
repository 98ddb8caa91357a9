/*
 * Handles a message list fetched for one group, using the ack convention in which code 0 means
 * success. A missing list is replaced by an empty one, so on success the listener receives a
 * non-null list tagged with the stored group id.
 */
package com.zalrolio.common.service.offline;

import app.net.callback.AckCallback;

import com.zalrolio.common.bean.ResponseMsg;

import java.util.ArrayList;
import java.util.List;

class GroupMsgByIdCallback extends AckCallback<List<ResponseMsg>> {
    final OfflineMessageLoader holder;
    final long groupId;
    GroupMsgByIdCallback(OfflineMessageLoader helper, long groupId) {
        this.holder = helper;
        this.groupId = groupId;
    }

    @Override
    public void onResult(boolean successful, int code, String msg, Object tag, List<ResponseMsg> data) {
        // The substitution happens before the code check, so it applies to error responses as
        // well, where the list goes unused.
        if(data == null) {
            data = new ArrayList<>();
        }
        // Unlike the JSON callbacks, which test for 200, success here is code 0.
        if(code == 0)  {
            this.holder.callback.onMessagesLoaded(groupId, data);
        } else {
            this.holder.callback.onBusError(code, msg);
        }
    }

    @Override
    public void onFailed(Object tag, Exception e) {
        this.holder.callback.onBusError(code, msg);
    }

    @Override
    public void onFinish() {

    }
}
