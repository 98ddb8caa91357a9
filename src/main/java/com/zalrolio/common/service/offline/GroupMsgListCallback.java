/*
 * Receives an appended batch of messages, with ack code 0 meaning success. The showLoading flag
 * controls both the delivery and the OfflinePullState marker. With it off, a success produces no
 * callback, and a failure still reaches onBusError but leaves the pull state untouched. With it
 * on, each failure marks flag 2 before reporting.
 */
package com.zalrolio.common.service.offline;

import app.net.callback.AckCallback;

import com.zalrolio.common.bean.ResponseMsg;
import com.zalrolio.common.utils.helper.OfflinePullState;

import java.util.ArrayList;
import java.util.List;

class GroupMsgListCallback extends AckCallback<List<ResponseMsg>> {
    final OfflineMessageLoader holder;
    /**
     * Decides whether a result is delivered and whether a failure is recorded in OfflinePullState.
     */
    final boolean showLoading;
    GroupMsgListCallback(OfflineMessageLoader helper, boolean showLoading) {
        this.holder = helper;
        this.showLoading = showLoading;
    }

    @Override
    public void onResult(boolean successful, int code, String msg, Object tag, List<ResponseMsg> data) {
        if(code == 0)  {
            if(showLoading) {
                // A null list becomes an empty one, so onMessagesAppended never receives null.
                List<ResponseMsg> bean = data == null? new ArrayList<>() : data;
                this.holder.callback.onMessagesAppended(bean);
            }
        } else {
            if(showLoading) {

                // This class uses flag 2; the other list callbacks mark 0, 1 and 3.
                OfflinePullState.getInstance().markFlag(2);
            }
            this.holder.callback.onBusError(code, msg);
        }
    }

    @Override
    public void onFailed(Object tag, Exception e) {
        if(showLoading) {
            OfflinePullState.getInstance().markFlag(2);
        }
        this.holder.callback.onBusError(code, msg);
    }

    @Override
    public void onFinish() {

    }
}
