/*
 * Delivers a session's message list to onSessionMessagesLoaded under the stored id, with ack code
 * 0 as success. A null list is replaced by an empty one before the code is checked, so the success
 * path never passes null.
 */
package com.zalrolio.common.service.offline;

import app.net.callback.AckCallback;

import com.zalrolio.common.bean.ResponseMsg;

import java.util.ArrayList;
import java.util.List;

class ImMsgCallback extends AckCallback<List<ResponseMsg>> {
    final OfflineMessageLoader holder;
    final long groupId;
    ImMsgCallback(OfflineMessageLoader helper, long groupId) {
        this.holder = helper;
        this.groupId = groupId;
    }

    @Override
    public void onResult(boolean successful, int code, String msg, Object tag, List<ResponseMsg> data) {
        if(data == null) {
            data = new ArrayList<>();
        }
        // Success is code 0, as in the other AckCallback subclasses, rather than 200.
        if(code == 0)  {
            this.holder.callback.onSessionMessagesLoaded(groupId, data);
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
